/*
 * Merges numbered update requests into executor runs that deliver the current source value to a
 * listener, skipping a value equal to the last one delivered. scheduleUpdate records the newest
 * version and schedules at most one pending run. run keeps re-reading the source while newer
 * versions arrive during delivery, then clears the scheduled flag.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueNotifier implements Runnable {

    public static final Object UNSET = new Object(); // Sentinel for "uninitialized"

    public final AtomicBoolean active = new AtomicBoolean(true);
    public final AtomicReference<Object> source;
    public final Executor executor;
    public final ValueListener listener;

    /**
     * Starts as UNSET, which equals no other value, so the first value read, null included, is
     * delivered.
     */
    public Object lastValue = UNSET;
    public int version = -1; // guarded by `this`
    public boolean scheduled = false; // guarded by `this`

    public LatestValueNotifier(AtomicReference<Object> source, Executor executor, ValueListener listener) {
        this.source = source;
        this.executor = executor;
        this.listener = listener;
    }

    public void scheduleUpdate(int version) {
        synchronized (this) {
            if (!active.get()) return;
            // Versions at or below the recorded one are ignored; version starts at -1, so 0 is
            // accepted.
            if (version <= this.version) return;
            this.version = version;
            if (scheduled) return;
            scheduled = true;
        }

        try {
            executor.execute(this);
        } catch (Throwable t) {
            synchronized (this) {
                // Clearing the flag lets a later scheduleUpdate try the executor again; the
                // exception itself is swallowed.
                scheduled = false; // roll back on failure
            }
        }
    }

    @Override
    public void run() {
        final Object initial;
        final int startVersion;

        synchronized (this) {
            if (!active.get()) {
                scheduled = false;
                return;
            }
            initial = source.get();
            startVersion = version;
        }

        Object v = initial;
        int lastSeenVersion = startVersion;
        while (true) {
            if (!Objects.equals(lastValue, v)) {
                lastValue = v; // Update notified state
                if (v instanceof FailureValue) {
                    listener.onError(null);
                } else {
                    listener.onValue(v);
                }
            }

            synchronized (this) {
                // If active turned false, or no newer coalesced version arrived, we're done.
                if (lastSeenVersion == version || !active.get()) {
                    scheduled = false;
                    return;
                }
                // Otherwise read latest again.
                v = source.get();
                lastSeenVersion = version;
            }
        }
    }
}
