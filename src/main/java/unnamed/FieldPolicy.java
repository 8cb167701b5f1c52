package unnamed;

/** RecordPolicy under another name; its constants are RecordPolicy's. */
public interface FieldPolicy {
    RecordPolicy DEFAULT = RecordPolicy.DEFAULT;
}
