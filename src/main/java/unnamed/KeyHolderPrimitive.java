package unnamed;

/**
 * The primitive handed out for a key that is known only in its protobuf form: the registry's
 * primitive for the key and the output prefix its results carry.
 */
public final class KeyHolderPrimitive implements UntypedPrimitive {
    public final UntypedPrimitive primitive;
    public final byte[] outputPrefix;

    public KeyHolderPrimitive(UntypedPrimitive primitive, byte[] outputPrefix) {
        this.primitive = primitive;
        this.outputPrefix = outputPrefix;
    }
}
