// Stand-in for the MapLibre Android SDK's gesture animation listener owner (obfuscated here as
// org.maplibre.android.maps.b): its gesture detector (f), whose transform (a) runs camera
// transitions and whose dispatcher (e) tells that the camera moves. The stand-in's camera never
// moves, so they only keep their state.
package org.maplibre.android.maps;

public final class b {
  public final Gestures f = new Gestures();

  public static final class Gestures {
    public final Transform a = new Transform();
    public final CameraEvents e = new CameraEvents();

    /** The gesture animation ended: the camera is idle. */
    public void c() {
      e.moving = false;
    }
  }

  public static final class Transform {
    public boolean transitioning;

    /** cancelTransitions */
    public void c() {
      transitioning = false;
    }
  }

  public static final class CameraEvents {
    public boolean moving;
    public int reason;

    /** onCameraMoveStarted with the reason (1: a gesture). */
    public void c(int reason) {
      this.moving = true;
      this.reason = reason;
    }
  }
}
