package unnamed;

import android.os.SystemClock;

/**
 * Elapsed realtime in nanoseconds, the time base of Location.getElapsedRealtimeNanos and of
 * sensor event timestamps.
 */
public final class NanoClock {
    public static final NanoClock INSTANCE = new NanoClock();

    public final Object now() {
        return Long.valueOf(SystemClock.elapsedRealtimeNanos());
    }
}
