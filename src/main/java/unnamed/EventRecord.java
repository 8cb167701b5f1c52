package unnamed;

/**
 * An event with its code, source and payload; ConfigEvent is one.
 */
public abstract class EventRecord {
    public abstract Integer getCode();

    public abstract EventSource getSource();

    public abstract PayloadData getPayload();

    /** A builder that starts from this event, to add metadata to it. */
    public EventRecordBuilder toBuilder() {
        return new EventRecordBuilder(this);
    }
}
