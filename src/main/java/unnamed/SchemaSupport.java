package unnamed;

/**
 * Pieces of the full protobuf runtime, when it is on the class path; only the lite runtime is
 * here, so they stay null.
 */
public final class SchemaSupport {
    public static final Class generatedMessageClass = fullRuntimeClass();
    public static final UnknownFieldsCodec liteUnknownFields = new UnknownFieldsCodec();
    public static final UnknownFieldsCodec fullUnknownFields = generatedMessageClass == null ? null : new UnknownFieldsCodec();

    private static Class fullRuntimeClass() {
        try {
            return Class.forName("com.google.protobuf.GeneratedMessage");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
