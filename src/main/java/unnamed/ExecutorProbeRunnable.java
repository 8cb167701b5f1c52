/*
 * Reports whether DispatchTargets.executor accepts work, always answering on the main handler.
 * Mode 0 submits mode 1 to the executor. If the executor rejects it, mode 2 is posted to the main
 * handler and answers FALSE. Mode 1, once it runs on the executor, posts mode 3, which answers
 * TRUE.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

public final class ExecutorProbeRunnable implements Runnable {
    public final int mode;
    public final ResultListener callback;

    public ExecutorProbeRunnable(ResultListener callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        ResultListener callback = this.callback;
        // Mode 3 and any other value outside 0, 1 and 2 fall to default and answer TRUE.
        switch (mode) {
            case 0:
                try {
                    DispatchTargets.executor.execute(new ExecutorProbeRunnable(callback, 1));
                } catch (RejectedExecutionException rejected) {
                    DispatchTargets.mainHandler.post(new ExecutorProbeRunnable(callback, 2));
                }
                return;
            case 1:
                DispatchTargets.mainHandler.post(new ExecutorProbeRunnable(callback, 3));
                return;
            case 2:
                callback.onResult(Boolean.FALSE);
                return;
            default:
                callback.onResult(Boolean.TRUE);
                return;
        }
    }
}
