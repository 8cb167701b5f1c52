package unnamed;

/**
 * Base of the primitive helper classes; it holds nothing itself.
 */
public abstract class PrimitiveUtils {
}
