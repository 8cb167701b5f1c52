/*
 * Builds an AES key spec for GCM use. Construction is refused when the required crypto module is
 * unavailable in FIPS mode, and the key length is validated before it is wrapped.
 */
package unnamed;

import javax.crypto.spec.SecretKeySpec;

public final class AesGcmCipher {
    public static final FipsCompatibility BORINGCRYPTO_REQUIREMENT = FipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
    public final SecretKeySpec keySpec;

    public AesGcmCipher(final byte[] key) {
        if (!BORINGCRYPTO_REQUIREMENT.isCompatible()) {
           SecurityErrors.fail("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
           throw null;
        }
        final CipherConfig keyValidation = AesGcmDefaults.CONFIG;
        KeyValidators.validateAesKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
    }
}
