package unnamed;

/**
 * Kotlin's closeFinally (the end of a use block): closes the resource after a failure and keeps a
 * failure of the close as suppressed, so the first failure is the one thrown.
 */
public abstract class CloseUtils {
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            if (cause != null && cause != closeFailure) {
                cause.addSuppressed(closeFailure);
            }
        }
    }
}
