package unnamed;

/**
 * Registration of a key type under its type URL: the primitive it yields and where its key material
 * lives.
 */
public final class ch1 {
    public final String typeUrl;
    public final Class primitiveClass;
    public final zd1 keyMaterialType;

    public ch1(String typeUrl, Class primitiveClass, zd1 keyMaterialType) {
        this.typeUrl = typeUrl;
        this.primitiveClass = primitiveClass;
        this.keyMaterialType = keyMaterialType;
    }
}
