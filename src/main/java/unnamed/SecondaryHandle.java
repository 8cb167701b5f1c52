package unnamed;

/**
 * Second of the two handles that a ConnectionState holds.
 */
public final class SecondaryHandle {
}
