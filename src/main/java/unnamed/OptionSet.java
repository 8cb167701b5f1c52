package unnamed;

/**
 * A set of options; EmptyOptions is the one with none.
 */
public interface OptionSet {
}
