package unnamed;

import java.security.GeneralSecurityException;

/**
 * Checks a KMS key URI before a key management service is asked for it: the URI names its
 * service before "://".
 */
public abstract class KmsAeadKeyFormatChecks {
    public static void check(String keyUri) throws GeneralSecurityException {
        int separator = keyUri.indexOf("://");
        if (separator <= 0 || separator + 3 == keyUri.length()) {
            throw new GeneralSecurityException("invalid KMS key URI: " + keyUri);
        }
    }
}
