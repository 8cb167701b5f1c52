// Stand-in for the MapLibre Android SDK's gesture detector under the name the app gives it (the
// same role as org.maplibre.android.maps.b's, under other member names): its camera transitions,
// the dispatcher that tells that the camera moves, and the end of a gesture animation. The
// stand-in's camera never moves, so they only keep their state.
package unnamed;

public final class AnimationController {
  public final Transitions transitions = new Transitions();
  public final Dispatcher dispatcher = new Dispatcher();

  /** The gesture animation ended: the camera is idle. */
  public void onFinished() {
    dispatcher.moving = false;
  }

  public static final class Transitions {
    public boolean running;

    public void cancel() {
      running = false;
    }
  }

  public static final class Dispatcher {
    public boolean moving;
    public int reason;

    /** The camera started to move, for the reason given (1: a gesture). */
    public void notifyStarted(int reason) {
      this.moving = true;
      this.reason = reason;
    }
  }
}
