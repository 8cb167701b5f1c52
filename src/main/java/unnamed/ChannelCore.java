package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The channel of a producer coroutine (kotlinx's BufferedChannel, unlimited capacity): values
 * queue until received; once closed no value is accepted, and a cancel also drops the queued
 * ones. The close handler slot holds a CloseHandler or one of ChannelSymbols' states.
 */
public final class ChannelCore {
    public static final AtomicReferenceFieldUpdater CLOSE_HANDLER =
            AtomicReferenceFieldUpdater.newUpdater(ChannelCore.class, Object.class, "closeHandler");

    public volatile Object closeHandler;
    private final ArrayDeque queue = new ArrayDeque();
    private boolean closed;
    private Throwable cause;

    /** Closes (or cancels) the channel; false when it was already closed. */
    public boolean closeOrCancel(boolean cancel, Throwable closeCause) {
        synchronized (this) {
            if (closed) {
                return false;
            }
            closed = true;
            cause = closeCause;
            if (cancel) {
                queue.clear();
            }
        }
        while (true) {
            Object handler = CLOSE_HANDLER.get(this);
            if (handler == null) {
                if (CLOSE_HANDLER.compareAndSet(this, null, ChannelSymbols.CLOSE_HANDLER_CLOSED)) {
                    return true;
                }
            } else if (handler instanceof CloseHandler) {
                if (CLOSE_HANDLER.compareAndSet(this, handler, ChannelSymbols.CLOSE_HANDLER_INVOKED)) {
                    ((CloseHandler) handler).invoke(closeCause);
                }
                return true;
            } else {
                return true;
            }
        }
    }

    public synchronized Throwable closeCause() {
        return cause;
    }

    /** send: never waits, as the buffer is unlimited; a closed channel throws its close cause. */
    public Object prepareResult(SuspendContinuation continuation, Object value) {
        Object result = tryComplete(value);
        if (result instanceof ResultFailure) {
            ResultKt.throwOnFailure(result);
        }
        return result;
    }

    /** trySend: Unit when queued, a ResultFailure with the close cause once closed. */
    public synchronized Object tryComplete(Object value) {
        if (closed) {
            return ResultKt.createFailure(cause != null ? cause : new CancellationException("Channel was closed"));
        }
        queue.add(value);
        return Unit.INSTANCE;
    }
}
