package unnamed;

/**
 * First of the two handles that a ConnectionState holds.
 */
public final class PrimaryHandle {
}
