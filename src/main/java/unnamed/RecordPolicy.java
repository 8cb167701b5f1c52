package unnamed;

/**
 * How a field's integer is written: as a plain varint, the one way the encoders use. The other
 * policy names are views of this one enum.
 */
public enum RecordPolicy implements CodecPolicy, FieldPolicy, TrustPolicy, NumberEncoding {
    DEFAULT
}
