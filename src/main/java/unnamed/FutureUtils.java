/*
 * Builds futures over ListenableResult: one already set, one that follows another but cannot
 * cancel it, and one chained through an async step. Each result is a Settable filled by copy once
 * its source is done. A failure is unwrapped from its ExecutionException, and cancellation or
 * interruption becomes cancel(false).
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** CameraX's Futures helpers over ListenableResult. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** A future completed by hand. */
    public static final class Settable extends BaseFuture implements ListenableResult {
    }

    // Cancelling the returned future leaves the given one running.
    public static ListenableResult nonCancellable(ListenableResult future) {
        Settable result = new Settable();
        future.addListener(() -> copy(future, result), ExecutorProvider.directExecutor());
        return result;
    }

    public static ListenableResult immediate(Object value) {
        Settable result = new Settable();
        result.set(value);
        return result;
    }

    public static ListenableResult transformAsync(ListenableResult input, AsyncTransform function, Executor executor) {
        Settable result = new Settable();
        input.addListener(() -> {
            try {
                // Runs on executor only after input is done, so input.get() does not block; the
                // next future's outcome then reaches result through a direct listener.
                ListenableResult next = function.apply(input.get());
                next.addListener(() -> copy(next, result), ExecutorProvider.directExecutor());
            } catch (ExecutionException e) {
                // The cause, not the wrapper, fails result, so result fails the way input did.
                result.setException(e.getCause());
            } catch (CancellationException e) {
                result.cancel(false);
            } catch (Exception e) {
                // An exception thrown by function.apply itself also fails result.
                result.setException(e);
            }
        }, executor);
        return result;
    }

    private static void copy(ListenableResult from, Settable to) {
        try {
            to.set(from.get());
        } catch (ExecutionException e) {
            to.setException(e.getCause());
        } catch (CancellationException | InterruptedException e) {
            to.cancel(false);
        }
    }
}
