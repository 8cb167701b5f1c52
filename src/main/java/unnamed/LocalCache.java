package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's in-process local cache. A data reset disables and empties it (PrivacyLockController),
 * tells its listeners, and reopens it when the reset completes.
 */
public abstract class LocalCache {
    public static volatile boolean disabled;
    public static final CacheState state = new CacheState();
    // Function0 callbacks run after the cache was emptied.
    public static final ArrayList listeners = new ArrayList();
    public static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "LocalCache");
        thread.setDaemon(true);
        return thread;
    });
}
