package unnamed;

import java.security.GeneralSecurityException;

/**
 * Throws a GeneralSecurityException from code that does not declare it, such as constructors.
 */
public abstract class SecurityErrors {
    public static void fail(String message) {
        SecurityErrors.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    /** The same throw under the name that the parameter builders call. */
    public static void raise(String message) {
        fail(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
