package unnamed;

/**
 * The primitive handed out for a key that is known only in its protobuf form.
 */
public final class KeyHolderPrimitive implements xn1 {
}
