package unnamed;

/**
 * The type URL of a key type as bytes, the form in which serializations are looked up.
 */
public class KeyType extends ByteSequence {
    public KeyType(byte[] bytes) {
        super(bytes);
    }
}
