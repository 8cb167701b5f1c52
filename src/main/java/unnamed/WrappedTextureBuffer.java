/*
 * Wraps a WebRTC texture buffer so that a timestamp and label travel with it. Getters, retain,
 * release and toI420 go straight to the delegate, while applyTransformMatrix and cropAndScale wrap
 * their texture results again with the same timestamp and label.
 */
package unnamed;

import android.graphics.Matrix;

import org.webrtc.VideoFrame;

public final class WrappedTextureBuffer implements VideoFrame.TextureBuffer {
	public final VideoFrame.TextureBuffer delegate;
	public final long timestampNs;
	public final String label;

	public WrappedTextureBuffer(VideoFrame.TextureBuffer delegate, long timestampNs, String label) {
		// The constructor does not call retain; the wrapper shares the delegate's reference count
		// rather than holding its own.
		this.delegate = delegate;
		this.timestampNs = timestampNs;
		this.label = label;
	}

	@Override
	public final VideoFrame.TextureBuffer applyTransformMatrix(Matrix matrix, int rotatedWidth, int rotatedHeight) {
		VideoFrame.TextureBuffer transformed = delegate.applyTransformMatrix(matrix, rotatedWidth, rotatedHeight);
		// The transformed buffer is wrapped again, so the timestamp and label survive a chain of
		// transforms.
		return new WrappedTextureBuffer(transformed, timestampNs, label);
	}

	@Override
	public final VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
		VideoFrame.Buffer cropped = delegate.cropAndScale(cropX, cropY, cropWidth, cropHeight, scaleWidth, scaleHeight);
		// A crop result that is not a TextureBuffer is returned bare, without the timestamp and
		// label.
		if (!(cropped instanceof VideoFrame.TextureBuffer)) {
			return cropped;
		}
		return new WrappedTextureBuffer((VideoFrame.TextureBuffer) cropped, timestampNs, label);
	}

	@Override
	public final int getHeight() {
		return delegate.getHeight();
	}

	@Override
	public final int getTextureId() {
		return delegate.getTextureId();
	}

	@Override
	public final Matrix getTransformMatrix() {
		return delegate.getTransformMatrix();
	}

	@Override
	public final VideoFrame.TextureBuffer.Type getType() {
		return delegate.getType();
	}

	@Override
	public final int getUnscaledHeight() {
		return delegate.getUnscaledHeight();
	}

	@Override
	public final int getUnscaledWidth() {
		return delegate.getUnscaledWidth();
	}

	@Override
	public final int getWidth() {
		return delegate.getWidth();
	}

	@Override
	public final void release() {
		// retain and release both act on the delegate's count, so a wrapper and its delegate must
		// not each be released as if they held separate references.
		delegate.release();
	}

	@Override
	public final void retain() {
		delegate.retain();
	}

	@Override
	public final VideoFrame.I420Buffer toI420() {
		return delegate.toI420();
	}
}
