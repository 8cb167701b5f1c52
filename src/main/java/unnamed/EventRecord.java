package unnamed;

/**
 * An event with its code, source and payload; ConfigEvent is one.
 */
public abstract class EventRecord {
    public abstract Integer getCode();

    public abstract EventSource getSource();

    public abstract PayloadData getPayload();
}
