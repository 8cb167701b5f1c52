package unnamed;

/**
 * Output variants of the AEAD parameter types; group says which type a constant belongs to
 * (0 AES-GCM, 1 AES-CTR-HMAC, 2 X-AES-GCM). TINK puts a key-id prefix in front of ciphertexts,
 * NO_PREFIX leaves them bare.
 */
public final class k4 {
    public static final k4 j = new k4("TINK", 0);
    public static final k4 g = new k4("TINK", 1);
    public static final k4 x = new k4("TINK", 2);
    public static final k4 y = new k4("NO_PREFIX", 2);

    public final String label;
    public final int group;

    private k4(String label, int group) {
        this.label = label;
        this.group = group;
    }

    @Override
    public String toString() {
        return label;
    }
}
