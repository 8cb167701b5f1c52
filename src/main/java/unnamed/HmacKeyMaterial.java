package unnamed;

/**
 * An HMAC key: its parameters, its secret bytes and the prefix its tags carry.
 */
public final class HmacKeyMaterial {
    public final HmacSettings settings;
    public final SecretBytes keyBytes;
    public final ByteSequence outputPrefix;

    public HmacKeyMaterial(HmacSettings settings, SecretBytes keyBytes, ByteSequence outputPrefix) {
        this.settings = settings;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
    }
}
