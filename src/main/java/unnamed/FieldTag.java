package unnamed;

/** RecordEncoding under another name that the encoder classes use. */
public final class FieldTag extends RecordEncoding {
    public FieldTag(int version, NumberEncoding mode) {
        super(version, (RecordPolicy) mode);
    }
}
