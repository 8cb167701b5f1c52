package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where ExecutorProbeRunnable sends its probe: a background executor, and the main thread for the
 * answer.
 */
public final class DispatchTargets {
    // A daemon thread, so an idle probe executor never keeps the process alive.
    public static final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "DispatchTargets");
        thread.setDaemon(true);
        return thread;
    });
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DispatchTargets() {
    }
}
