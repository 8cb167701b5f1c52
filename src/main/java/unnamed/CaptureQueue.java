package unnamed;

/**
 * The event queue of a camera graph: handler (an android.os.Handler) is the thread events are
 * posted to, buffer (a BatchDeque) holds items not yet delivered.
 */
public final class CaptureQueue {
    public final Object handler;
    public final Object buffer = new BatchDeque();

    public CaptureQueue(android.os.Handler handler) {
        this.handler = handler;
    }
}
