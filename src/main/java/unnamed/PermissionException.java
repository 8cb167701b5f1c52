package unnamed;

/**
 * A check that stops a sharing run before it starts; reason is the code that Dart receives.
 */
public final class PermissionException extends RuntimeException {
    public final String reason;

    public PermissionException(String reason) {
        super(reason);
        this.reason = reason;
    }
}
