package unnamed;

import java.util.concurrent.Executor;

/**
 * Where posted tasks run: pool is the executor that takes them.
 */
public final class TaskExecutor {
    public final Executor pool;

    /** A capture request's in-memory callback: it gets the postview bitmap and the failure. */
    public ImageCaptureUseCase.Callback callback;

    public TaskExecutor(Executor pool) {
        this.pool = pool;
    }
}
