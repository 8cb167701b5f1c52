package unnamed;

/**
 * Key material. It is kept apart from ByteSequence so that secret bytes are only read where a key
 * is actually used.
 */
public final class SecretBytes {
    public final ByteSequence value;

    public SecretBytes(ByteSequence value) {
        this.value = value;
    }
}
