package unnamed;

/** What a ResponseSink is handed when a request succeeded. */
public interface ResultPayload {
}
