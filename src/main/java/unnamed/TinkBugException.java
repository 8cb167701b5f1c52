package unnamed;

/**
 * Wraps an exception that can only come from a bug, such as predefined parameters that fail their
 * own validation.
 */
public final class TinkBugException extends RuntimeException {
    public TinkBugException(Throwable cause) {
        super(cause);
    }
}
