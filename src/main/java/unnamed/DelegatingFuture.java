package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future handed to consumers of a FutureCompleter: reads go to delegate, and cancelling it
 * tells the completer (weakly held, so an abandoned completer can still be collected).
 */
public final class DelegatingFuture implements Future, ListenableResult {
    public final InnerFuture delegate = new InnerFuture();
    public final WeakReference completerRef;

    public DelegatingFuture(FutureCompleter completer) {
        this.completerRef = new WeakReference(completer);
    }

    public final boolean setException(Throwable throwable) {
        return delegate.setException(throwable);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        FutureCompleter completer = (FutureCompleter) completerRef.get();
        if (cancelled && completer != null) {
            // The completer's own future reports the cancellation to whoever produces the result.
            PendingFuture cancellation = completer.future;
            completer.tag = null;
            completer.completer = null;
            completer.future = null;
            if (cancellation != null) {
                cancellation.set(null);
            }
        }
        return cancelled;
    }

    public final void addListener(Runnable task, Executor executor) {
        delegate.addListener(task, executor);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
