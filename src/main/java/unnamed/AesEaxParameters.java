package unnamed;

/**
 * AES-EAX AEAD parameters: key, IV and tag sizes and the output variant (an OutputPrefix of
 * group 1). AesParametersBuilder builds and checks them.
 */
public final class AesEaxParameters extends CryptoParameters {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final OutputPrefix variant;

    AesEaxParameters(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, OutputPrefix variant) {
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
