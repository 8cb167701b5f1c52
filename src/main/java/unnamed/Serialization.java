package unnamed;

/**
 * A serialized key or parameters object, as the key parsers receive it.
 */
public interface Serialization {
}
