package unnamed;

/**
 * AES-GCM AEAD parameters: key, IV and tag sizes and the output variant (a k4 of group 0).
 * AesParametersBuilder builds and checks them.
 */
public final class r6 extends CryptoParameters {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final k4 variant;

    r6(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, k4 variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }

    public static AesParametersBuilder b() {
        return new AesParametersBuilder();
    }

    @Override
    public boolean hasIdRequirement() {
        return !"NO_PREFIX".equals(variant.label);
    }
}
