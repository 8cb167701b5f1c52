package unnamed;

import java.util.Objects;

/** Tink's PrimitiveConstructorIndex: the key class and primitive class a constructor is kept under. */
public final class ConstructorIndex {
    public final Class keyClass;
    public final Class primitiveClass;

    public ConstructorIndex(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConstructorIndex && ((ConstructorIndex) other).keyClass.equals(keyClass)
                && ((ConstructorIndex) other).primitiveClass.equals(primitiveClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    // Read in the message of a conflicting registration.
    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}
