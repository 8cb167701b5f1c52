package unnamed;

import java.util.concurrent.CancellationException;

/**
 * kotlinx's AbstractCoroutine, reduced to one job's life: active, then completed with a value
 * (onComplete) or ended by a failure or cancellation (handleFailure). It is the completion of
 * its own body, so the body's result arrives through resumeWith.
 */
public abstract class BaseCoroutine implements Continuation {
    private static final int ACTIVE = 0;
    private static final int CANCELLED = 1;
    private static final int COMPLETED = 2;

    public final CoroutineContext context;
    private int state;

    public BaseCoroutine(ExecutionContext parent, boolean active) {
        this.context = parent;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    // As a scope (ContextOwner), the context that coroutines started in it inherit.
    public CoroutineContext context() {
        return context;
    }

    public synchronized boolean isCancelled() {
        return state == CANCELLED;
    }

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    public void cancel(CancellationException cause) {
        cancelWith(cause == null ? new JobCancelledException(cancellationMessage(), null, this) : cause);
    }

    public void cancelWith(Throwable cause) {
        cancelInternal(cause instanceof CancellationException ? (CancellationException) cause
                : new JobCancelledException(cancellationMessage(), cause, this));
    }

    /** Ends an active job as cancelled; the cause reaches handleFailure as not yet handled. */
    public void cancelInternal(CancellationException cause) {
        if (finish(CANCELLED)) {
            handleFailure(false, cause);
        }
    }

    @Override
    public void resumeWith(Object result) {
        if (result instanceof ResultFailure) {
            if (finish(CANCELLED)) {
                handleFailure(false, ((ResultFailure) result).exception);
            }
        } else if (finish(COMPLETED)) {
            onComplete(result);
        }
    }

    private synchronized boolean finish(int next) {
        if (state != ACTIVE) {
            return false;
        }
        state = next;
        return true;
    }

    public abstract void handleFailure(boolean handled, Throwable cause);

    public abstract void onComplete(Object result);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + (state == ACTIVE ? "Active" : state == CANCELLED ? "Cancelled" : "Completed") + "}";
    }
}
