package unnamed;

/**
 * Parameters known only by their key template, such as the data-encryption key parameters of an
 * envelope key.
 */
public final class LegacyProtoParameters extends CryptoParameters {
    public final KeyProto template;

    public LegacyProtoParameters(KeyProto template) {
        this.template = template;
    }

    @Override
    public boolean hasIdRequirement() {
        return template.getOutputPrefixType() != OutputPrefixType.RAW;
    }
}
