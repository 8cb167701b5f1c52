/*
 * Coroutine job that drives a channel. Its completion, failure and cancellation all close or
 * cancel the shared ChannelCore state, and result preparation and completion attempts are
 * delegated to that same state. One close handler at most can be registered on it.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelProducerJob extends BaseCoroutine implements CoroutineScopeHandle, OutgoingChannel {
    public final ChannelCore state;

    public ChannelProducerJob(ExecutionContext parent, ChannelCore state) {
        super(parent, true);
        this.state = state;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Repeated cancel calls on an already cancelled job do nothing; a null cause is replaced
        // by a JobCancelledException that names this job.
        if (isCancelled()) {
            return;
        }
        cancelWith(cause == null ? new JobCancelledException(cancellationMessage(), null, this) : cause);
    }

    @Override
    public final void handleFailure(boolean groupCompleting, Throwable fail) {
        // If the channel state does not take the failure as its close cause, the failure is
        // reported as uncaught, unless groupCompleting is set.
        if (!state.closeOrCancel(false, fail)) {
            if (!groupCompleting) {
                ExceptionHandling.handleUncaught(context, fail);
            }
        }
    }

    @Override
    public final Object prepareResult(SuspendContinuation state, Object result) {
        return this.state.prepareResult(state, result);
    }

    @Override
    public final void onComplete(Object result) {
        UnitValue defaultResult = (UnitValue) result;
        state.closeOrCancel(false, null);
    }

    @Override
    public final Object tryComplete(Object result) {
        return state.tryComplete(result);
    }

    /**
     * Lock-free registration: a CAS from null installs the handler. If the slot holds the closed
     * marker, it is swapped for the invoked marker and the handler runs at once with the close
     * cause. Any other occupant means a handler was already registered, and that is reported as an
     * illegal state.
     */
    public final void setCancelHandler(CloseHandler handler) {
        ChannelCore state = this.state;
        AtomicReferenceFieldUpdater updater = ChannelCore.CLOSE_HANDLER;
        do {
            if (updater.compareAndSet(state, null, handler)) {
                return;
            }
        } while (updater.get(state) == null);
        Object current;
        while (true) {
            current = updater.get(state);
            MarkerSymbol closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            MarkerSymbol invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
            // The channel is already closed: mark the handler as invoked and run it now.
            do {
                if (updater.compareAndSet(state, closed, invoked)) {
                    handler.invoke(state.closeCause());
                    return;
                }
            } while (updater.get(state) == closed);
        }
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            Failures.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        Failures.illegalStateWith(current, "Another handler is already registered: ");
    }

    @Override
    public final void cancelWith(Throwable cause) {
        CancellationException exception = (CancellationException) cause;
        state.closeOrCancel(true, exception);
        cancelInternal(exception);
    }
}
