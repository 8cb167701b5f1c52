package unnamed;

public abstract class AesGcmSivKeyRegistry {

    public static final x72 keyManager;
    public static final i4 prefixManager;
    public static final a5 keyCreator;
    public static final ch1 typeUrlRegistry;

    static {
        keyManager = new x72(z6.class, w3.class, new c(24));
        prefixManager = new i4(4);
        keyCreator = new a5();
        zd1 materialType = zd1.SYMMETRIC;
        y6.E();
        typeUrlRegistry = new ch1("type.googleapis.com/google.crypto.tink.AesGcmSivKey", w3.class, materialType);
    }
}
