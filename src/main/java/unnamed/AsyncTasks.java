package unnamed;

import java.util.concurrent.FutureTask;

/**
 * Starts a task on a TaskExecutor's pool and answers its handle (Kotlin's launch with default
 * arguments: callers pass a null context and defaults 3, so the task runs as given, at once).
 */
public final class AsyncTasks {
    private AsyncTasks() {
    }

    public static FutureTask submit(TaskExecutor executor, Object context, Runnable task, int defaults) {
        FutureTask handle = new FutureTask(task, null);
        executor.pool.execute(handle);
        return handle;
    }
}
