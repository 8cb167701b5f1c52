package unnamed;

import java.util.concurrent.Executor;

/**
 * Where posted tasks run: pool is the executor that takes them.
 */
public final class TaskExecutor {
    public final Executor pool;

    /**
     * A capture request's in-memory callback, the app's MultiHandler: DispatchRunnable3 kind 7
     * hands it the image, kind 6 the failure.
     */
    public MultiHandler callback;

    public TaskExecutor(Executor pool) {
        this.pool = pool;
    }
}
