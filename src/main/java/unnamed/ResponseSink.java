package unnamed;

/**
 * Where a request's outcome goes, under the key ResponseMapper gives the request (TaskRunnable
 * kinds 1 and 2).
 */
public interface ResponseSink {
    void deliverResult(String key, ResultPayload result);

    void deliverError(String key, ErrorPayload error);
}
