package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

import io.flutter.embedding.engine.FlutterJNI;

/**
 * Stand-in for the Flutter embedding's VsyncWaiter: keeps the frame period of the default display
 * and tells the engine its refresh rate, now and whenever the display changes.
 */
public final class VsyncTiming {
  public final FlutterJNI flutterJni;
  public long refreshPeriodNanos = -1L;
  public DisplayRefreshListener listener;

  public VsyncTiming(FlutterJNI flutterJni) {
    this.flutterJni = flutterJni;
  }

  public void init(DisplayManager displayManager) {
    listener = new DisplayRefreshListener(this, displayManager);
    displayManager.registerDisplayListener(listener, null);
    listener.onDisplayChanged(Display.DEFAULT_DISPLAY);
  }

  public void release() {
    if (listener != null) {
      listener.displayManager.unregisterDisplayListener(listener);
      listener = null;
    }
  }
}
