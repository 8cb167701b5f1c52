package unnamed;

/**
 * How a field's integer is written: as a plain varint, zigzag-signed, or fixed width. The other
 * policy names are views of this one enum.
 */
public enum RecordPolicy implements CodecPolicy, FieldPolicy, TrustPolicy, NumberEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
