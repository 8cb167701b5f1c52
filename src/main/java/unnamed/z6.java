package unnamed;

/**
 * An AES-GCM-SIV key: its secret bytes and the prefix its ciphertexts carry.
 */
public final class z6 {
    public final SecretBytes keyBytes;
    public final ByteSequence outputPrefix;

    public z6(SecretBytes keyBytes, ByteSequence outputPrefix) {
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
    }
}
