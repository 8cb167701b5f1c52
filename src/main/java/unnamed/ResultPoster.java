package unnamed;

/**
 * Hands an ImageLoadTask's outcome to the method result on the main thread: the loaded value on
 * success, an error with the exception's message when loading failed, and not-implemented when
 * the task knew no loader for its scheme.
 */
public final class ResultPoster implements Runnable {
    public final boolean success;
    public final MethodResult callback;
    public final Exception error;
    public final Object result;

    public ResultPoster(boolean success, MethodResult callback, Exception error, Object result) {
        this.success = success;
        this.callback = callback;
        this.error = error;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.success) {
            this.callback.success(this.result);
        } else if (this.error != null) {
            this.callback.error("exception", this.error.getMessage(), null);
        } else {
            this.callback.notImplemented();
        }
    }
}
