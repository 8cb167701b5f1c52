package unnamed;

/** RecordEncoding under another name that the encoder classes use. */
public final class FieldTagValue extends RecordEncoding {
    public FieldTagValue(int version, TrustPolicy mode) {
        super(version, (RecordPolicy) mode);
    }
}
