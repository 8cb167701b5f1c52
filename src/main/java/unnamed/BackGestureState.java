package unnamed;

/**
 * androidx's BackEventCompat: one step of a predictive back gesture, the touch point, the progress
 * from 0 to 1 and the edge the swipe started from.
 */
public final class BackGestureState {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackGestureState(float touchX, float touchY, float progress, int swipeEdge) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }
}
