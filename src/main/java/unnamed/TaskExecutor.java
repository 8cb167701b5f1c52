package unnamed;

import java.util.concurrent.Executor;

/**
 * Where posted tasks run: pool is the executor that takes them.
 */
public final class TaskExecutor {
    public final Executor pool;

    public TaskExecutor(Executor pool) {
        this.pool = pool;
    }
}
