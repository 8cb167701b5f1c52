// Stand-in for the MapLibre Android SDK's map gesture detector under the name the app gives it:
// whether zoom gestures are on, the running scale animation and pan, the fixed focal point if any,
// and the zoom level that a tap gesture changes (the stand-in renders nothing).
package unnamed;

import android.graphics.PointF;

public final class ZoomController {
  public final Settings settings = new Settings();
  public final Animation scaleHelper = new Animation();
  public final Panner panner = new Panner();
  /** A focal point that the app fixed; null lets gestures zoom about their own. */
  public PointF focusPoint;
  public double zoom;
  public PointF lastFocus;

  /** One zoom level in or out about the focal point; never below 0. */
  public void zoomTo(boolean zoomIn, PointF focus, boolean runImmediately) {
    zoom = Math.max(0.0, zoom + (zoomIn ? 1.0 : -1.0));
    lastFocus = focus;
  }

  public static final class Settings {
    public boolean enabled = true;
  }

  public static final class Animation {
    public boolean running;

    public void cancel() {
      running = false;
    }
  }

  public static final class Panner {
    public boolean flinging;
    public int reason;

    /** Stops a fling, for the reason given (1: a gesture). */
    public void stop(int reason) {
      flinging = false;
      this.reason = reason;
    }
  }
}
