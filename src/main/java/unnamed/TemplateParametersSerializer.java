package unnamed;

/**
 * Serializes parameters into the bytes of their key template.
 */
public abstract class TemplateParametersSerializer {
    public static ByteString serialize(LegacyProtoParameters parameters) {
        return parameters.template.toBytes();
    }
}
