package unnamed;

/** RawMessageInfo under another name that generated messages use. */
public final class RawSchemaInfo extends RawMessageInfo {
    public RawSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
