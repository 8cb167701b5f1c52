package unnamed;

/**
 * Parameters of a KMS AEAD key: the URI of the key in the key management service, and the variant
 * (OutputPrefix.TINK_6 or NO_PREFIX_6).
 */
public final class KmsAeadParameters extends AeadParameters {
    public final String keyUri;
    public final OutputPrefix variant;

    public KmsAeadParameters(String keyUri, OutputPrefix variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }

    @Override
    public boolean hasIdRequirement() {
        return variant != OutputPrefix.NO_PREFIX_6;
    }

    @Override
    public String toString() {
        return "LegacyKmsAead Parameters (keyUri: " + keyUri + ", variant: " + variant + ")";
    }
}
