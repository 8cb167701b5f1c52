package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executors: a background pool for deferred work and one that runs on the caller's thread.
 */
public final class ExecutorProvider {
    // Daemon threads, so idle workers never keep the process alive.
    private static final ExecutorService DEFAULT = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "ExecutorProvider");
        thread.setDaemon(true);
        return thread;
    });

    private ExecutorProvider() {
    }

    public static Executor defaultExecutor() {
        return DEFAULT;
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }
}
