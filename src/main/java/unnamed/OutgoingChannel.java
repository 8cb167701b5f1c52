package unnamed;

import java.util.concurrent.CancellationException;

/** kotlinx's SendChannel as a producer coroutine exposes it: send, trySend and cancel. */
public interface OutgoingChannel {
    /** Sends the value; may return COROUTINE_SUSPENDED. */
    Object prepareResult(SuspendContinuation continuation, Object value);

    /** Sends the value if that needs no wait; answers Unit, or a ResultFailure once closed. */
    Object tryComplete(Object value);

    void cancel(CancellationException cause);
}
