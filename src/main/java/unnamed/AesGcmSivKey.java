package unnamed;

/**
 * An AES-GCM-SIV key: its secret bytes and the prefix its ciphertexts carry.
 */
public final class AesGcmSivKey {
    public final SecretBytes keyBytes;
    public final ByteSequence outputPrefix;

    public AesGcmSivKey(SecretBytes keyBytes, ByteSequence outputPrefix) {
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
    }
}
