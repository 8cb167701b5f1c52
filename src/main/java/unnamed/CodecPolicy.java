package unnamed;

/** RecordPolicy under another name; its constants are RecordPolicy's. */
public interface CodecPolicy {
    RecordPolicy DEFAULT = RecordPolicy.DEFAULT;
}
