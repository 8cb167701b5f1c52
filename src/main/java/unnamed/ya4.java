package unnamed;

/**
 * Serializes parameters into the bytes of their key template.
 */
public abstract class ya4 {
    public static ByteString serialize(z3 parameters) {
        return parameters.template.toBytes();
    }
}
