package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Process-wide state of incoming shares, shared by ShareReceiverActivity and the share channel's
 * controllers: the registry of the pending batch, the controllers' listeners, and the threads
 * share work runs on.
 */
public final class ShareRuntime {
    public static final ConnectionSpecBuilder registry = new ConnectionSpecBuilder(1);
    /** Invoked when a data reset starts, after PrivacyLockController emptied the registry. */
    public static final CopyOnWriteArraySet<Runnable> resetListeners = new CopyOnWriteArraySet<>();
    /** Told when the pending batch was claimed, finished or dropped. */
    public static final CopyOnWriteArraySet<Runnable> closeListeners = new CopyOnWriteArraySet<>();
    /** True while local data is cleared; share calls then answer DATA_RESET. */
    public static volatile boolean dataResetInProgress;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Daemon threads, so pending share work never keeps the process alive.
    private static final ThreadFactory DAEMON = runnable -> {
        Thread thread = new Thread(runnable, "incoming-share");
        thread.setDaemon(true);
        return thread;
    };
    public static final ExecutorService taskExecutor = Executors.newCachedThreadPool(DAEMON);
    /** Cancel steps close streams, which can block, so they run apart from the main thread. */
    public static final ExecutorService cancelExecutor = Executors.newSingleThreadExecutor(DAEMON);

    private ShareRuntime() {
    }

    /** Tells every controller that the pending batch changed, on the main thread. */
    public static void clearAll() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(ShareRuntime::clearAll);
            return;
        }
        for (Runnable listener : closeListeners) {
            listener.run();
        }
    }
}
