package unnamed;

import android.os.Handler;
import android.os.Looper;

/** ML Kit's TaskExecutors: the main thread, where task listeners run by default. */
public final class TaskExecutorRegistry {
    public static final TaskExecutor DEFAULT = new TaskExecutor(new Handler(Looper.getMainLooper())::post);

    private TaskExecutorRegistry() {
    }
}
