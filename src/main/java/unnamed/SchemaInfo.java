package unnamed;

/** RawSchemaInfo under another name that generated messages use. */
public final class SchemaInfo extends RawSchemaInfo {
    public SchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
