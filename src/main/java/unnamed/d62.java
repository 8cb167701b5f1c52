package unnamed;

public abstract class d62 {
    public static final r6 smallKeyTemplate;
    public static final r6 largeKeyTemplate;
    public static final b6 smallTemplate;
    public static final b6 largeTemplate;
    public static final e5 smallKeysetTemplate;
    public static final e5 largeKeysetTemplate;
    public static final ua3 twelveByteParams;
    public static final ua3 twelveByteParamsTink;
    public static final ua3 eightByteParams;

    public static final ua3 defaultParams;

    static {
        final k4 kindY = k4.y;
        final k4 kindG = k4.g;
        final OutputPrefix sha256 = OutputPrefix.SHA256;
        final OutputPrefix tink = OutputPrefix.TINK_1;
        k4 kindJ = k4.j;
        try {
            AesParametersBuilder smallKeyBuilder = r6.b();
            smallKeyBuilder.defaultIvSize();
            smallKeyBuilder.keySize(16);
            smallKeyBuilder.defaultTagSize();
            smallKeyBuilder.variant = kindJ;
            smallKeyTemplate = smallKeyBuilder.build();
            AesParametersBuilder largeKeyBuilder = r6.b();
            largeKeyBuilder.defaultIvSize();
            largeKeyBuilder.keySize(32);
            largeKeyBuilder.defaultTagSize();
            largeKeyBuilder.variant = kindJ;
            largeKeyTemplate = largeKeyBuilder.build();
            AesParametersBuilder smallBuilder = b6.b();
            smallBuilder.ivSize(16);
            smallBuilder.keySize(16);
            smallBuilder.defaultTagSize();
            smallBuilder.variant = tink;
            smallTemplate = smallBuilder.buildWithIvSize();
            AesParametersBuilder largeBuilder = b6.b();
            largeBuilder.ivSize(16);
            largeBuilder.keySize(32);
            largeBuilder.defaultTagSize();
            largeBuilder.variant = tink;
            largeTemplate = largeBuilder.buildWithIvSize();
            c5 smallKeysetBuilder = e5.b();
            smallKeysetBuilder.r(16);
            smallKeysetBuilder.s(32);
            smallKeysetBuilder.v(16);
            smallKeysetBuilder.t(16);
            smallKeysetBuilder.b0 = sha256;
            smallKeysetBuilder.c0 = kindG;
            smallKeysetTemplate = smallKeysetBuilder.d();
            c5 largeKeysetBuilder = e5.b();
            largeKeysetBuilder.r(32);
            largeKeysetBuilder.s(32);
            largeKeysetBuilder.v(32);
            largeKeysetBuilder.t(16);
            largeKeysetBuilder.b0 = sha256;
            largeKeysetBuilder.c0 = kindG;
            largeKeysetTemplate = largeKeysetBuilder.d();
            twelveByteParams = ua3.b(k4.x, 12);
            final ua3 tinkParams = ua3.b(kindY, 12);
            twelveByteParamsTink = tinkParams;
            ua3 eightParams = ua3.b(kindY, 8);
            eightByteParams = eightParams;
            defaultParams = eightParams;
        } catch (Exception e) {
            throw new op(e);
        }
    }
}
