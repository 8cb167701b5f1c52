package unnamed;

/** RecordEncoding under another name that the encoder classes use. */
public final class FieldEncoding extends RecordEncoding {
    public FieldEncoding(int version, CodecPolicy mode) {
        super(version, (RecordPolicy) mode);
    }
}
