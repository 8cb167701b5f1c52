package unnamed;

public abstract class PredefinedAeadParameters {
    public static final AesGcmParameters smallKeyTemplate;
    public static final AesGcmParameters largeKeyTemplate;
    public static final AesEaxParameters smallTemplate;
    public static final AesEaxParameters largeTemplate;
    public static final AesCtrHmacAeadParameters smallKeysetTemplate;
    public static final AesCtrHmacAeadParameters largeKeysetTemplate;
    public static final XAesGcmParameters twelveByteParams;
    public static final XAesGcmParameters twelveByteParamsTink;
    public static final XAesGcmParameters eightByteParams;

    public static final XAesGcmParameters defaultParams;

    static {
        final AeadVariant kindY = AeadVariant.y;
        final AeadVariant kindG = AeadVariant.g;
        final OutputPrefix sha256 = OutputPrefix.SHA256;
        final OutputPrefix tink = OutputPrefix.TINK_1;
        AeadVariant kindJ = AeadVariant.j;
        try {
            AesParametersBuilder smallKeyBuilder = AesGcmParameters.b();
            smallKeyBuilder.defaultIvSize();
            smallKeyBuilder.keySize(16);
            smallKeyBuilder.defaultTagSize();
            smallKeyBuilder.variant = kindJ;
            smallKeyTemplate = smallKeyBuilder.build();
            AesParametersBuilder largeKeyBuilder = AesGcmParameters.b();
            largeKeyBuilder.defaultIvSize();
            largeKeyBuilder.keySize(32);
            largeKeyBuilder.defaultTagSize();
            largeKeyBuilder.variant = kindJ;
            largeKeyTemplate = largeKeyBuilder.build();
            AesParametersBuilder smallBuilder = AesEaxParameters.b();
            smallBuilder.ivSize(16);
            smallBuilder.keySize(16);
            smallBuilder.defaultTagSize();
            smallBuilder.variant = tink;
            smallTemplate = smallBuilder.buildWithIvSize();
            AesParametersBuilder largeBuilder = AesEaxParameters.b();
            largeBuilder.ivSize(16);
            largeBuilder.keySize(32);
            largeBuilder.defaultTagSize();
            largeBuilder.variant = tink;
            largeTemplate = largeBuilder.buildWithIvSize();
            AesCtrHmacAeadParametersBuilder smallKeysetBuilder = AesCtrHmacAeadParameters.b();
            smallKeysetBuilder.r(16);
            smallKeysetBuilder.s(32);
            smallKeysetBuilder.v(16);
            smallKeysetBuilder.t(16);
            smallKeysetBuilder.b0 = sha256;
            smallKeysetBuilder.c0 = kindG;
            smallKeysetTemplate = smallKeysetBuilder.d();
            AesCtrHmacAeadParametersBuilder largeKeysetBuilder = AesCtrHmacAeadParameters.b();
            largeKeysetBuilder.r(32);
            largeKeysetBuilder.s(32);
            largeKeysetBuilder.v(32);
            largeKeysetBuilder.t(16);
            largeKeysetBuilder.b0 = sha256;
            largeKeysetBuilder.c0 = kindG;
            largeKeysetTemplate = largeKeysetBuilder.d();
            twelveByteParams = XAesGcmParameters.b(AeadVariant.x, 12);
            final XAesGcmParameters tinkParams = XAesGcmParameters.b(kindY, 12);
            twelveByteParamsTink = tinkParams;
            XAesGcmParameters eightParams = XAesGcmParameters.b(kindY, 8);
            eightByteParams = eightParams;
            defaultParams = eightParams;
        } catch (Exception e) {
            throw new BugException(e);
        }
    }
}
