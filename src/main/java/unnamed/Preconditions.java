package unnamed;

public abstract class Preconditions {
    /**
     * This never throws. A null value is only passed to reportNull.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            Failures.reportNull(message);
        }
    }

    /** A failed Kotlin check: IllegalStateException with the message. */
    public static void fail(String message) {
        StateChecks.fail(message);
    }
}
