package unnamed;

/** The datatransport event store that a WorkScheduler keeps events in until they are sent. */
public interface EventStore {
}
