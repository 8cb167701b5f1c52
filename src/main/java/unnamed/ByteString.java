package unnamed;

import java.util.Arrays;

/**
 * Immutable sequence of bytes, the value type of bytes fields in lite messages.
 */
public abstract class ByteString {
    /** The empty byte string, the default of every bytes field. */
    public static final ShadedByteString EMPTY = new ByteStringValue(new byte[0]);

    public abstract int size();

    public abstract byte byteAt(int index);

    /** Copies the given range, so later changes to the array do not show through. */
    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        return new ByteStringValue(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public final byte[] toByteArray() {
        byte[] copy = new byte[size()];
        for (int i = 0; i < copy.length; i++) {
            copy[i] = byteAt(i);
        }
        return copy;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(toByteArray(), ((ByteString) other).toByteArray());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(toByteArray());
    }
}
