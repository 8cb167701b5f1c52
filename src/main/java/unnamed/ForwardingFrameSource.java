/*
 * Abstract FrameSource that forwards each call unchanged to a wrapped delegate and keeps no state
 * apart from that reference. Most methods are final, so a subclass can change behaviour only
 * through the non-final ones, such as getCameraState, getZoomState, getLensFacing and
 * getImplementation. Everything it does not override reaches the delegate directly.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ForwardingFrameSource implements FrameSource {
	/**
	 * Set once in the constructor without a null check, so a null delegate shows up as a
	 * NullPointerException only when a method is first called.
	 */
	public final FrameSource delegate;

	public ForwardingFrameSource(FrameSource delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void addCallback(Executor executor, Executable executable) {
		// Registration and removal both go to the delegate, so the wrapper holds no callback list
		// of its own.
		delegate.addCallback(executor, executable);
	}

	@Override
	public final QuirkSet getQuirkSet() {
		return delegate.getQuirkSet();
	}

	@Override
	public final List getSupportedSizes(int joinFactor) {
		return delegate.getSupportedSizes(joinFactor);
	}

	@Override
	public final Rect getSensorRect() {
		return delegate.getSensorRect();
	}

	@Override
	public LiveState getCameraState() {
		return delegate.getCameraState();
	}

	@Override
	public final Set getSupportedRanges() {
		return delegate.getSupportedRanges();
	}

	@Override
	public final Set getSupportedFrameRates() {
		return delegate.getSupportedFrameRates();
	}

	@Override
	public boolean isStabilizationSupported() {
		return delegate.isStabilizationSupported();
	}

	@Override
	public final void removeSensor(Executable sensor) {
		delegate.removeSensor(sensor);
	}

	@Override
	public final LiveState getTorchState() {
		return delegate.getTorchState();
	}

	@Override
	public int getLensFacing() {
		return delegate.getLensFacing();
	}

	@Override
	public final int getSensorRotation() {
		return delegate.getSensorRotation();
	}

	@Override
	public boolean hasFlashUnit() {
		return delegate.hasFlashUnit();
	}

	@Override
	public String getImplementationType() {
		return delegate.getImplementationType();
	}

	@Override
	public final String getCameraId() {
		return delegate.getCameraId();
	}

	@Override
	public final List getHighResolutionSizes(int effectId) {
		return delegate.getHighResolutionSizes(effectId);
	}

	@Override
	public LiveState getZoomState() {
		return delegate.getZoomState();
	}

	@Override
	public int getRotationDegrees(int effectId) {
		return delegate.getRotationDegrees(effectId);
	}

	@Override
	public final Object getCharacteristics() {
		return delegate.getCharacteristics();
	}

	@Override
	public boolean isZslSupported() {
		return delegate.isZslSupported();
	}

	/**
	 * Returns whatever the delegate reports, not the delegate itself and not this wrapper.
	 */
	@Override
	public FrameSource getImplementation() {
		return delegate.getImplementation();
	}

	@Override
	public final void applyConfig(CameraConfig builder) {
		// The configuration passes through untouched; the wrapper adds no settings.
		delegate.applyConfig(builder);
	}
}
