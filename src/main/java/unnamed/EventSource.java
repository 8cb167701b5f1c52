package unnamed;

/**
 * Where an EventRecord comes from.
 */
public interface EventSource {
}
