package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builder of the AES-GCM (AesGcmParameters, by build) and AES-EAX (AesEaxParameters, by
 * buildWithIvSize) parameters, which share their setters. variant is an AeadVariant for AES-GCM and
 * an OutputPrefix for AES-EAX.
 */
public final class AesParametersBuilder {
    private Integer keySizeBytes;
    private Integer ivSizeBytes;
    private Integer tagSizeBytes;
    public Object variant;

    public AesParametersBuilder keySize(int keySizeBytes) throws GeneralSecurityException {
        if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
            throw new GeneralSecurityException("Invalid key size " + keySizeBytes + "; only 16, 24 and 32 bytes are supported");
        }
        this.keySizeBytes = keySizeBytes;
        return this;
    }

    public AesParametersBuilder ivSize(int ivSizeBytes) throws GeneralSecurityException {
        if (ivSizeBytes <= 0) {
            throw new GeneralSecurityException("Invalid IV size " + ivSizeBytes);
        }
        this.ivSizeBytes = ivSizeBytes;
        return this;
    }

    /** The recommended 12-byte IV. */
    public AesParametersBuilder defaultIvSize() {
        this.ivSizeBytes = 12;
        return this;
    }

    /** The full 16-byte tag. */
    public AesParametersBuilder defaultTagSize() {
        this.tagSizeBytes = 16;
        return this;
    }

    /** AES-GCM parameters; the tag may be 12 to 16 bytes. */
    public AesGcmParameters build() throws GeneralSecurityException {
        checkSet();
        if (tagSizeBytes < 12 || tagSizeBytes > 16) {
            throw new GeneralSecurityException("Invalid tag size " + tagSizeBytes + " for AES-GCM");
        }
        return new AesGcmParameters(keySizeBytes, ivSizeBytes, tagSizeBytes, (AeadVariant) variant);
    }

    /** AES-EAX parameters; the IV must be 12 or 16 bytes. */
    public AesEaxParameters buildWithIvSize() throws GeneralSecurityException {
        checkSet();
        if (ivSizeBytes != 12 && ivSizeBytes != 16) {
            throw new GeneralSecurityException("Invalid IV size " + ivSizeBytes + " for AES-EAX; only 12 and 16 bytes are supported");
        }
        return new AesEaxParameters(keySizeBytes, ivSizeBytes, tagSizeBytes, (OutputPrefix) variant);
    }

    private void checkSet() throws GeneralSecurityException {
        if (keySizeBytes == null || ivSizeBytes == null || tagSizeBytes == null || variant == null) {
            throw new GeneralSecurityException("Key size, IV size, tag size and variant must all be set");
        }
    }
}
