package unnamed;

/** Array-backed byte string under the name the shaded Tink messages use. */
public final class vm extends ByteStringValue {
    public vm(byte[] bytes) {
        super(bytes);
    }
}
