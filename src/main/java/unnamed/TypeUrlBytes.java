package unnamed;

/** KeyType under the name the KMS bindings use. */
public final class TypeUrlBytes extends KeyType {
    public TypeUrlBytes(byte[] bytes) {
        super(bytes);
    }
}
