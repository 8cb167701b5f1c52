package unnamed;

/**
 * Registration of how a primitive is built from a key: the key class, the primitive class and the
 * function that builds it.
 */
public final class x72 {
    public final Class keyClass;
    public final Class primitiveClass;
    public final c constructor;

    public x72(Class keyClass, Class primitiveClass, c constructor) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.constructor = constructor;
    }
}
