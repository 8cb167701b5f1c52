package unnamed;

/**
 * Converts a value of a binding's key type to its value type; a TypeBinding holds one per pair.
 */
public interface TypeConverter {
}
