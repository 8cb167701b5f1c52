package unnamed;

/** ByteString under the name the shaded messages use. */
public abstract class xm extends ByteString {
}
