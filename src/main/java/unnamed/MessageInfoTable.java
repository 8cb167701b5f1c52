package unnamed;

/** RawSchemaInfo under another name that generated messages use. */
public final class MessageInfoTable extends RawSchemaInfo {
    public MessageInfoTable(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
