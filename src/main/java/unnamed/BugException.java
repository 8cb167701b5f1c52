package unnamed;

/**
 * Wraps an exception that can only come from a bug, such as predefined parameters that fail their
 * own validation.
 */
public final class BugException extends RuntimeException {
    public BugException(Throwable cause) {
        super(cause);
    }
}
