package unnamed;

/**
 * A message authentication code: computes the tag of some data.
 */
public interface MacPrimitive {
}
