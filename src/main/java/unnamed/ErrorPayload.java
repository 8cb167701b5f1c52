package unnamed;

/** What a ResponseSink is handed when a request failed. */
public interface ErrorPayload {
}
