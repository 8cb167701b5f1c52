package unnamed;

/**
 * Tink's primitive wrappers, merged: primitiveType picks the primitive that a key set's entries are
 * made as and wrapped into (0 AEAD, 1 deterministic AEAD, 2 streaming AEAD, any other MAC).
 */
public final class PrimitiveSelector {
    public final int primitiveType;

    public PrimitiveSelector(int primitiveType) {
        this.primitiveType = primitiveType;
    }
}
