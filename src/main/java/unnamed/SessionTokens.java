package unnamed;

/**
 * The chat camera's session token argument. Its pattern (RequestSlotManager.TAG) is blank in the
 * first commit, so a token is taken as the string it is; any other value is a bad argument.
 */
public abstract class SessionTokens {
    public static String parse(Object value) {
        if (!(value instanceof String)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return (String) value;
    }
}
