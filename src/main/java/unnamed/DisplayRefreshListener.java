/*
 * Keeps the frame period in step with display 0. When that display changes, its refresh rate is
 * stored as a period on the shared VsyncTiming and passed to Flutter through JNI. Other displays
 * and add or remove events are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;

import io.flutter.embedding.engine.FlutterJNI;

public final class DisplayRefreshListener implements DisplayManager.DisplayListener {

	public final VsyncTiming nativeHandle;

	public final DisplayManager displayManager;

	public DisplayRefreshListener(VsyncTiming vsyncTiming, DisplayManager displayManager) {
		super();
		this.nativeHandle = vsyncTiming;
		this.displayManager = displayManager;
	}

	@Override
	public final void onDisplayAdded(int displayId) {
	}

	@Override
	public final void onDisplayChanged(int displayId) {
		if (displayId != 0) {
			return;
		}

		float refreshRateFPS = this.displayManager.getDisplay(0).getRefreshRate();
		VsyncTiming vsyncTiming = this.nativeHandle;
		// At 60 fps the period is 1e9 / 60, truncated by the cast to 16666666 ns.
		vsyncTiming.refreshPeriodNanos = (long) (1.0E9 / refreshRateFPS);
		vsyncTiming.flutterJni.setRefreshRateFPS(refreshRateFPS);
	}

	@Override
	public final void onDisplayRemoved(int displayId) {
	}
}
