package unnamed;

/**
 * Parameters known only by their key template, such as the data-encryption key parameters of an
 * envelope key.
 */
public final class z3 extends CryptoParameters {
    public final KeyProto template;

    public z3(KeyProto template) {
        this.template = template;
    }

    @Override
    public boolean hasIdRequirement() {
        return template.getOutputPrefixType() != q22.RAW;
    }
}
