package unnamed;

/** Array-backed byte string under the name the shaded Tink messages use. */
public final class ShadedLiteralByteString extends ByteStringValue {
    public ShadedLiteralByteString(byte[] bytes) {
        super(bytes);
    }
}
