package unnamed;

import android.location.Location;

/**
 * Picks the better of two fixes for the map's location engine: a fix from much later wins, one
 * from much earlier loses, and between them the more accurate one wins, or a slightly less
 * accurate newer one from the same provider.
 */
public abstract class LocationUtils {
    private static final long TWO_MINUTES_MS = 2L * 60L * 1000L;
    private static final float SIGNIFICANTLY_LESS_ACCURATE_M = 200f;

    public static boolean isBetterLocation(Location location, Location current) {
        if (current == null) {
            return true;
        }
        long timeDelta = location.getTime() - current.getTime();
        if (timeDelta > TWO_MINUTES_MS) {
            return true;
        }
        if (timeDelta < -TWO_MINUTES_MS) {
            return false;
        }
        boolean newer = timeDelta > 0L;
        float accuracyDelta = location.getAccuracy() - current.getAccuracy();
        if (accuracyDelta < 0f) {
            return true;
        }
        if (newer && accuracyDelta == 0f) {
            return true;
        }
        return newer && accuracyDelta <= SIGNIFICANTLY_LESS_ACCURATE_M
            && Intrinsics.areEqual(location.getProvider(), current.getProvider());
    }
}
