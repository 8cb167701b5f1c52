package unnamed;

import android.os.SystemClock;

/**
 * The clock of sharing leases: elapsed realtime in milliseconds, which does not jump when the
 * user changes the wall clock.
 */
public final class LeaseClock {
    public static final LeaseClock INSTANCE = new LeaseClock();

    public final Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
