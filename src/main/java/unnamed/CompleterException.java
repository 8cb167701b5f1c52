package unnamed;

/** Failure given to a completer's future when the completer is collected before completing it. */
public final class CompleterException extends Throwable {
    public final int kind;

    public CompleterException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // Thrown from finalize: the stack there tells nothing.
        return this;
    }
}
