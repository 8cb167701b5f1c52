package unnamed;

/**
 * The arguments of app.location_sharing: run tokens and session ids are 32 lowercase hex
 * characters, and a lease lasts from 1 ms up to a day. A bad argument throws
 * IllegalArgumentException, which the channel answers as invalidArguments.
 */
public abstract class TimerUtil {
    public static final ArgPattern TOKEN_PATTERN = LocationCache.idFormat;
    private static final long MAX_LEASE_MS = 24L * 60L * 60L * 1000L;

    public static String requireRunToken(Object value) {
        return IdValidator.requireHexId(value);
    }

    public static String asString(Object value) {
        return requireRunToken(value);
    }

    /** Dart sends small ints as Integer and large ones as Long; both are taken. */
    public static long asLong(Object value) {
        if (!(value instanceof Integer) && !(value instanceof Long)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long leaseMs = ((Number) value).longValue();
        update(leaseMs);
        return leaseMs;
    }

    /** Checks a lease duration in milliseconds. */
    public static void update(long leaseMs) {
        if (leaseMs <= 0L || leaseMs > MAX_LEASE_MS) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
