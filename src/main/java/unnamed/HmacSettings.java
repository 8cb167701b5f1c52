package unnamed;

/**
 * Parameters of an HMAC key. hashType is one of OutputPrefix.SHA1 to SHA512, whose name completes
 * the JCE algorithm name ("HMAC" + "SHA256").
 */
public final class HmacSettings {
    public final OutputPrefix hashType;
    public final int tagSizeBytes;
    public final HmacOutputVariant variant;

    public HmacSettings(OutputPrefix hashType, int tagSizeBytes, HmacOutputVariant variant) {
        this.hashType = hashType;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
