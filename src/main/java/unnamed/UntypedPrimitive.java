package unnamed;

/**
 * The primitive type under which keys without a class of their own are looked up.
 */
public interface UntypedPrimitive {
}
