package unnamed;

import java.security.GeneralSecurityException;

/**
 * Throws the GeneralSecurityException of a parameters builder whose values are incomplete, from
 * build methods that do not declare it.
 */
public abstract class KeySpecErrors {
    public static void raise(String message) {
        KeySpecErrors.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
