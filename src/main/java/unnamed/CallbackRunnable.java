/*
 * Meant to run once the future is done: it reads the future's value and reports it to the callback
 * as a success or a failure.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Guava's Futures.addCallback listener: tells the callback how the done future ended. */
public final class CallbackRunnable implements Runnable {
    public final Future future;
    public final int kind;
    public final ResultCallback callback;

    public CallbackRunnable(Future future, int kind, ResultCallback callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            // get blocks the running thread if the future has not finished yet.
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        // onSuccess sits outside the try, so an exception it throws propagates instead of becoming
        // an onFailure.
        callback.onSuccess(value);
    }
}
