package unnamed;

/**
 * AES-CTR-HMAC AEAD parameters: AES and HMAC key sizes, tag and IV sizes, the HMAC hash
 * (OutputPrefix.SHA1 to SHA512) and the output variant. AesCtrHmacAeadParametersBuilder builds and
 * checks them.
 */
public final class AesCtrHmacAeadParameters {
    public final int aesKeySizeBytes;
    public final int hmacKeySizeBytes;
    public final int tagSizeBytes;
    public final int ivSizeBytes;
    public final OutputPrefix hashType;
    public final AeadVariant variant;

    AesCtrHmacAeadParameters(int aesKeySizeBytes, int hmacKeySizeBytes, int tagSizeBytes, int ivSizeBytes, OutputPrefix hashType, AeadVariant variant) {
        this.aesKeySizeBytes = aesKeySizeBytes;
        this.hmacKeySizeBytes = hmacKeySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.hashType = hashType;
        this.variant = variant;
    }

    public static AesCtrHmacAeadParametersBuilder builder() {
        return new AesCtrHmacAeadParametersBuilder();
    }
}
