package unnamed;

import java.security.GeneralSecurityException;

/**
 * Finds the AEAD of a key held by a key management service from its URI. The Android keystore
 * (android-keystore:// URIs) is the service this program has.
 */
public abstract class KeyManagers {
    public static KmsAead get(String keyUri) throws GeneralSecurityException {
        if (keyUri.toLowerCase(java.util.Locale.US).startsWith("android-keystore://")) {
            return AndroidKeystoreUtil.createKeystoreCipher(keyUri);
        }
        throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    }
}
