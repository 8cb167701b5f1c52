package unnamed;

import java.security.InvalidAlgorithmParameterException;

/**
 * Checks on key material and key URIs.
 */
public abstract class KeyValidators {
    private static final String KEYSTORE_URI_PREFIX = "android-keystore://";

    /**
     * Only 128- and 256-bit AES keys are accepted. The exception is thrown without being declared,
     * as the constructors that call this declare none.
     */
    public static void validateAesKeySize(int sizeInBytes) {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            KeyValidators.<RuntimeException>sneakyThrow(new InvalidAlgorithmParameterException(
                    String.format("invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes * 8)));
        }
    }

    /**
     * Returns the keystore alias named by an android-keystore:// key URI.
     */
    public static String stripKeyUriPrefix(String keyUri) {
        if (!keyUri.toLowerCase(java.util.Locale.US).startsWith(KEYSTORE_URI_PREFIX)) {
            throw new IllegalArgumentException("key URI must start with " + KEYSTORE_URI_PREFIX);
        }
        return keyUri.substring(KEYSTORE_URI_PREFIX.length());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
