package unnamed;

/**
 * Raised where a pending result would be failed: no pending-result type is ever created in this
 * program, so reaching this is an error.
 */
public abstract class Failure {
    public static void raise() {
        throw new IllegalStateException("no pending result can be failed");
    }
}
