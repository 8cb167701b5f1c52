package unnamed;

import java.security.GeneralSecurityException;

/**
 * Throws a GeneralSecurityException whose message is the prefix followed by the offending value.
 */
public abstract class SecurityChecks {
    public static void failFor(Object value, String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message + value);
    }
}
