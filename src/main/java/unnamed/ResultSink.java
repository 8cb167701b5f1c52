package unnamed;

/**
 * Receives the outcome of an asynchronous call: a value, or the exception it failed with.
 */
public interface ResultSink {
    void deliver(Object value);

    void fail(Exception error);
}
