/*
 * Builds fixed AEAD parameter sets once, when the class is initialized. There are AES-GCM and
 * AES-EAX sets with 16- or 32-byte keys, two AES-CTR-HMAC sets and three X-AES-GCM sets. Each
 * builder is configured field by field and then built, one after another. If any builder or create
 * call fails, the error is rethrown as TinkBugException, so class initialization fails instead of
 * leaving a field unset.
 */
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

    /**
     * This holds the same object as eightByteParams; both are assigned from eightParams at the end
     * of the static block.
     */
    public static final XAesGcmParameters defaultParams;

    static {
        // These enum values are read once into locals and reused by several builders below.
        final AeadVariant xAesGcmNoPrefix = AeadVariant.X_AES_GCM_NO_PREFIX;
        final AeadVariant aesCtrHmacTink = AeadVariant.AES_CTR_HMAC_TINK;
        final OutputPrefix sha256 = OutputPrefix.SHA256;
        final OutputPrefix tink = OutputPrefix.TINK_1;
        AeadVariant aesGcmTink = AeadVariant.AES_GCM_TINK;
        try {
            // Both GCM builders use the default IV and tag sizes and the AES_GCM_TINK variant, so
            // only the key size differs: 16 here, 32 in the next builder.
            AesParametersBuilder smallKeyBuilder = AesGcmParameters.builder();
            smallKeyBuilder.defaultIvSize();
            smallKeyBuilder.keySize(16);
            smallKeyBuilder.defaultTagSize();
            smallKeyBuilder.variant = aesGcmTink;
            smallKeyTemplate = smallKeyBuilder.build();
            AesParametersBuilder largeKeyBuilder = AesGcmParameters.builder();
            largeKeyBuilder.defaultIvSize();
            largeKeyBuilder.keySize(32);
            largeKeyBuilder.defaultTagSize();
            largeKeyBuilder.variant = aesGcmTink;
            largeKeyTemplate = largeKeyBuilder.build();
            // The EAX builders set an explicit 16-byte IV and finish with buildWithIvSize, not
            // build; their variant is the TINK_1 output prefix.
            AesParametersBuilder smallBuilder = AesEaxParameters.builder();
            smallBuilder.ivSize(16);
            smallBuilder.keySize(16);
            smallBuilder.defaultTagSize();
            smallBuilder.variant = tink;
            smallTemplate = smallBuilder.buildWithIvSize();
            AesParametersBuilder largeBuilder = AesEaxParameters.builder();
            largeBuilder.ivSize(16);
            largeBuilder.keySize(32);
            largeBuilder.defaultTagSize();
            largeBuilder.variant = tink;
            largeTemplate = largeBuilder.buildWithIvSize();
            // The small set uses a 16-byte AES key, a 32-byte HMAC key and a 16-byte tag. The
            // large set below raises the AES key and the tag to 32 bytes, while the IV stays 16
            // and hashType is SHA256 for both.
            AesCtrHmacAeadParametersBuilder smallKeysetBuilder = AesCtrHmacAeadParameters.builder();
            smallKeysetBuilder.setAesKeySizeBytes(16);
            smallKeysetBuilder.setHmacKeySizeBytes(32);
            smallKeysetBuilder.setTagSizeBytes(16);
            smallKeysetBuilder.setIvSizeBytes(16);
            smallKeysetBuilder.hashType = sha256;
            smallKeysetBuilder.variant = aesCtrHmacTink;
            smallKeysetTemplate = smallKeysetBuilder.build();
            AesCtrHmacAeadParametersBuilder largeKeysetBuilder = AesCtrHmacAeadParameters.builder();
            largeKeysetBuilder.setAesKeySizeBytes(32);
            largeKeysetBuilder.setHmacKeySizeBytes(32);
            largeKeysetBuilder.setTagSizeBytes(32);
            largeKeysetBuilder.setIvSizeBytes(16);
            largeKeysetBuilder.hashType = sha256;
            largeKeysetBuilder.variant = aesCtrHmacTink;
            largeKeysetTemplate = largeKeysetBuilder.build();
            // Only this set uses the X_AES_GCM_TINK variant; the next two use X_AES_GCM_NO_PREFIX
            // with 12 and 8.
            twelveByteParams = XAesGcmParameters.create(AeadVariant.X_AES_GCM_TINK, 12);
            final XAesGcmParameters tinkParams = XAesGcmParameters.create(xAesGcmNoPrefix, 12);
            twelveByteParamsTink = tinkParams;
            XAesGcmParameters eightParams = XAesGcmParameters.create(xAesGcmNoPrefix, 8);
            eightByteParams = eightParams;
            defaultParams = eightParams;
        } catch (Exception e) {
            // Static finals must be definitely assigned, so the catch has to throw, and a failure
            // here shows up as ExceptionInInitializerError the first time the class is used.
            throw new TinkBugException(e);
        }
    }
}
