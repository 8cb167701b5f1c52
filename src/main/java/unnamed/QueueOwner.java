package unnamed;

/** Owner of a camera graph's event queue. */
public final class QueueOwner {
    public final CaptureQueue queue;

    public QueueOwner(CaptureQueue queue) {
        this.queue = queue;
    }
}
