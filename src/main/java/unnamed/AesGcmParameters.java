package unnamed;

/**
 * AES-GCM AEAD parameters: key, IV and tag sizes and the output variant (an AeadVariant of group
 * 0). AesParametersBuilder builds and checks them.
 */
public final class AesGcmParameters extends CryptoParameters {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final AeadVariant variant;

    AesGcmParameters(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, AeadVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }

    public static AesParametersBuilder builder() {
        return new AesParametersBuilder();
    }

    @Override
    public boolean hasIdRequirement() {
        return !"NO_PREFIX".equals(variant.label);
    }
}
