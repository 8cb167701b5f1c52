package unnamed;

/**
 * Parameters of a KMS envelope AEAD key: the URI of the key-encryption key, the parameters of the
 * data-encryption keys, and the variant (OutputPrefix.TINK_7 or NO_PREFIX_7).
 */
public final class KmsEnvelopeHolder extends CryptoParameters {
    public final String kekUri;
    public final LegacyProtoParameters dekParameters;
    public final OutputPrefix variant;

    public KmsEnvelopeHolder(String kekUri, LegacyProtoParameters dekParameters, OutputPrefix variant) {
        this.kekUri = kekUri;
        this.dekParameters = dekParameters;
        this.variant = variant;
    }

    @Override
    public boolean hasIdRequirement() {
        return variant != OutputPrefix.NO_PREFIX_7;
    }

    @Override
    public String toString() {
        return "LegacyKmsEnvelopeAead Parameters (kekUri: " + kekUri + ", variant: " + variant + ")";
    }
}
