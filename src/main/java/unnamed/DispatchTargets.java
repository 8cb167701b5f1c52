package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where DispatchRunnable4 sends its probe: a background executor, and the main thread for the
 * answer.
 */
public final class DispatchTargets {
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DispatchTargets() {
    }
}
