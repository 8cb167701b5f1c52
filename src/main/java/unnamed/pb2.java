package unnamed;

/** RawSchemaInfo under another name that generated messages use. */
public final class pb2 extends RawSchemaInfo {
    public pb2(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
