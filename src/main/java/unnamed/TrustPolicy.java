package unnamed;

/** RecordPolicy under another name; its constants are RecordPolicy's. */
public interface TrustPolicy {
    RecordPolicy DEFAULT = RecordPolicy.DEFAULT;
}
