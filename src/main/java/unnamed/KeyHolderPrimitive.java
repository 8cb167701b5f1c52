package unnamed;

/**
 * The primitive handed out for a key that is known only in its protobuf form: the registry's
 * primitive for the key and the output prefix its results carry.
 */
public final class KeyHolderPrimitive implements xn1 {
    public final xn1 primitive;
    public final byte[] outputPrefix;

    public KeyHolderPrimitive(xn1 primitive, byte[] outputPrefix) {
        this.primitive = primitive;
        this.outputPrefix = outputPrefix;
    }
}
