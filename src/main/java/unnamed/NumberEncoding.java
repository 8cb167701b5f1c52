package unnamed;

/** RecordPolicy under another name; its constants are RecordPolicy's. */
public interface NumberEncoding {
    RecordPolicy DEFAULT = RecordPolicy.DEFAULT;
}
