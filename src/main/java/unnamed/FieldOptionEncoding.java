package unnamed;

/** RecordEncoding under another name that the encoder classes use. */
public final class FieldOptionEncoding extends RecordEncoding {
    public FieldOptionEncoding(int version, RecordPolicy mode) {
        super(version, mode);
    }
}
