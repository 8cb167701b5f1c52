package unnamed;

/**
 * Checks of the download channels' arguments. A run token is 32 lower-case hex digits; anything
 * else throws IllegalArgumentException, which the handlers answer as invalidArguments.
 */
public abstract class RunTokens {
    public static String validate(String token) {
        if (token == null || !PublicResourceDownloader.HEX_ID_PATTERN.matches(token)) {
            throw new IllegalArgumentException("Invalid run token");
        }
        return token;
    }

    public static String parseToken(Object value) {
        return validate(value instanceof String ? (String) value : null);
    }

    /** An Integer or Long from 0 to max, as the standard codec hands numbers over. */
    public static long parseLong(long max, Object value) {
        if (!(value instanceof Integer) && !(value instanceof Long)) {
            throw new IllegalArgumentException("Expected an integer");
        }
        long n = ((Number) value).longValue();
        if (n < 0 || n > max) {
            throw new IllegalArgumentException("Integer out of range");
        }
        return n;
    }
}
