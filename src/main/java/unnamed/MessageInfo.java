package unnamed;

/** RawMessageInfo under another name that generated messages use. */
public final class MessageInfo extends RawMessageInfo {
    public MessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
