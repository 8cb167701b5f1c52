package unnamed;

/**
 * A byte string backed by its own array, which it never hands out.
 */
public class ByteStringValue extends ShadedByteString {
    private final byte[] bytes;

    public ByteStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final int size() {
        return bytes.length;
    }

    @Override
    public final byte byteAt(int index) {
        return bytes[index];
    }
}
