package unnamed;

/**
 * Where SchemaRegistry gets message infos from: the generated lite messages themselves (kind 0,
 * the only kind), whose registered default instance builds its own info.
 */
public final class SchemaFactory {
    public final MessageInfoLookup lookup;

    public SchemaFactory(int kind) {
        this.lookup = type -> {
            try {
                return (RawSchemaInfo) GeneratedMessageLite.defaultInstanceOf(type).dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO);
            } catch (ClassNotFoundException | RuntimeException e) {
                throw new IllegalArgumentException("Unable to get message info for " + type.getName(), e);
            }
        };
    }
}
