package unnamed;

/**
 * Output variants of the AEAD parameter types; group says which type a constant belongs to
 * (0 AES-GCM, 1 AES-CTR-HMAC, 2 X-AES-GCM). TINK puts a key-id prefix in front of ciphertexts,
 * NO_PREFIX leaves them bare.
 */
public final class AeadVariant {
    public static final AeadVariant AES_GCM_TINK = new AeadVariant("TINK", 0);
    public static final AeadVariant AES_CTR_HMAC_TINK = new AeadVariant("TINK", 1);
    public static final AeadVariant X_AES_GCM_TINK = new AeadVariant("TINK", 2);
    public static final AeadVariant X_AES_GCM_NO_PREFIX = new AeadVariant("NO_PREFIX", 2);

    public final String label;
    public final int group;

    private AeadVariant(String label, int group) {
        this.label = label;
        this.group = group;
    }

    @Override
    public String toString() {
        return label;
    }
}
