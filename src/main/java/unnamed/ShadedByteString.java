package unnamed;

/** ByteString under the name the shaded messages use. */
public abstract class ShadedByteString extends ByteString {
}
