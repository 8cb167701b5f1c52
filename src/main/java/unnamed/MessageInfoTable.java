package unnamed;

/** RawMessageInfo under another name that generated messages use. */
public final class MessageInfoTable extends RawMessageInfo {
    public MessageInfoTable(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
