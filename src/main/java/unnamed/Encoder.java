package unnamed;

/**
 * Writes the fields of one value type through the encoder context it is handed.
 */
public interface Encoder {
    void encode(Object value, Object context);
}
