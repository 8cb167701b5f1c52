package unnamed;

/** RawSchemaInfo under another name that generated messages use. */
public final class ShadedRawMessageInfo extends RawSchemaInfo {
    public ShadedRawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
