package unnamed;

/** An event on a camera's stream, and whether more of it is still pending. */
public final class StreamEvent {
    public final int type;
    public final boolean pending;

    public StreamEvent(int type, boolean pending) {
        this.type = type;
        this.pending = pending;
    }
}
