package unnamed;

/**
 * Registration of a key type under its type URL: the primitive it yields and where its key material
 * lives.
 */
public final class KeyTypeRegistration {
    public final String typeUrl;
    public final Class primitiveClass;
    public final KeyMaterialType keyMaterialType;

    public KeyTypeRegistration(String typeUrl, Class primitiveClass, KeyMaterialType keyMaterialType) {
        this.typeUrl = typeUrl;
        this.primitiveClass = primitiveClass;
        this.keyMaterialType = keyMaterialType;
    }
}
