package unnamed;

/** datatransport's PersistedEvent: an event read from the store, with its row id and context. */
public final class StoredEvent {
    public final long id;
    public final EventInfo context;
    public final EventRecord record;

    public StoredEvent(long id, EventInfo context, EventRecord record) {
        this.id = id;
        this.context = context;
        this.record = record;
    }
}
