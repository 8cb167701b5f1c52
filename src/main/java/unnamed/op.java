package unnamed;

/**
 * Wraps an exception that can only come from a bug, such as predefined parameters that fail their
 * own validation.
 */
public final class op extends RuntimeException {
    public op(Throwable cause) {
        super(cause);
    }
}
