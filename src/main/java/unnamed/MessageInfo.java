package unnamed;

/** RawSchemaInfo under another name that generated messages use. */
public final class MessageInfo extends RawSchemaInfo {
    public MessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
