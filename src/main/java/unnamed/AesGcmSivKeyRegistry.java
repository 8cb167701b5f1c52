/*
 * Class loading builds the static objects that link AesGcmSivKey to Aead: a primitive constructor,
 * key creation and derivation functions, and a type URL registration marked as symmetric key
 * material.
 */
package unnamed;

public abstract class AesGcmSivKeyRegistry {

    public static final PrimitiveConstructor keyManager;
    public static final KeyCreationFunction prefixManager;
    public static final KeyDerivationFunction keyCreator;
    public static final KeyTypeRegistration typeUrlRegistry;

    static {
        keyManager = new PrimitiveConstructor(AesGcmSivKey.class, Aead.class, new PrimitiveFunction(24));
        prefixManager = new KeyCreationFunction(4);
        keyCreator = new KeyDerivationFunction();
        KeyMaterialType materialType = KeyMaterialType.SYMMETRIC;
        // The returned parser is discarded; the call only forces the proto class to initialize
        // first.
        AesGcmSivKeyProto.parser();
        typeUrlRegistry = new KeyTypeRegistration("type.googleapis.com/google.crypto.tink.AesGcmSivKey", Aead.class, materialType);
    }
}
