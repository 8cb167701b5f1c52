/*
 * Three final values fixed at construction: key size and tag size in bytes, and how tags are
 * marked (CmacOutputVariant).
 */
package unnamed;

/**
 * Parameters of an AES-CMAC key.
 */
public final class CmacSettings {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final CmacOutputVariant variant;

    public CmacSettings(int keySizeBytes, int tagSizeBytes, CmacOutputVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
