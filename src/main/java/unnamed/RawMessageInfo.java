package unnamed;

/** RawSchemaInfo under the name the message classes mostly use. */
public final class RawMessageInfo extends RawSchemaInfo {
    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
