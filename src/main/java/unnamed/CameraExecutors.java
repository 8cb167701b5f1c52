package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** CameraX's CameraXExecutors: the io pool, the main thread and the caller's thread. */
public final class CameraExecutors {
    private static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;

    private CameraExecutors() {
    }

    public static Executor ioExecutor() {
        return ExecutorProvider.defaultExecutor();
    }

    public static Executor directExecutor() {
        return ExecutorProvider.directExecutor();
    }

    public static Executor mainThreadExecutor() {
        return MAIN_THREAD;
    }
}
