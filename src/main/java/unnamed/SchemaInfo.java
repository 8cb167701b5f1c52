package unnamed;

/** RawMessageInfo under another name that generated messages use. */
public final class SchemaInfo extends RawMessageInfo {
    public SchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
