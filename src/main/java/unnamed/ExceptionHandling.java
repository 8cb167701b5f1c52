package unnamed;

import java.util.concurrent.CancellationException;

/**
 * kotlinx's handleCoroutineException: a failure that no one handled goes to the thread's
 * uncaught exception handler. Cancellation is normal and is not reported.
 */
public abstract class ExceptionHandling {
    public static void handleUncaught(CoroutineContext context, Throwable failure) {
        if (failure instanceof CancellationException) {
            return;
        }
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, failure);
        }
    }
}
