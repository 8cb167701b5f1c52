package unnamed;

/**
 * Registration of how a primitive is built from a key: the key class, the primitive class and the
 * function that builds it.
 */
public final class PrimitiveConstructor {
    public final Class keyClass;
    public final Class primitiveClass;
    public final PrimitiveFunction constructor;

    public PrimitiveConstructor(Class keyClass, Class primitiveClass, PrimitiveFunction constructor) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.constructor = constructor;
    }
}
