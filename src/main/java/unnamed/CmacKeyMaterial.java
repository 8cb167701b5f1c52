package unnamed;

/**
 * An AES-CMAC key: its parameters, its secret bytes and the prefix its tags carry.
 */
public final class CmacKeyMaterial {
    public final CmacSettings settings;
    public final SecretBytes keyBytes;
    public final ByteSequence outputPrefix;

    public CmacKeyMaterial(CmacSettings settings, SecretBytes keyBytes, ByteSequence outputPrefix) {
        this.settings = settings;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
    }
}
