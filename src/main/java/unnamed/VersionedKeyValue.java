/*
 * A protocol-buffer lite message that holds an int version (field 1) and a bytes keyValue (field
 * 2). The static builder, parse and parser methods all delegate to a default instance that is
 * registered when the class loads. The lite runtime calls dynamicMethod to get new instances,
 * builders, schema info, the default instance and the shared parser.
 */
package unnamed;

public final class VersionedKeyValue extends GeneratedMessageLite {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser PARSER;
    private int version_ = 0;
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, defaultInstance);
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this
        // message.
        return (VersionedKeyValue) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setKeyValue(VersionedKeyValue message, ShadedLiteralByteString value) {
        // getClass throws NullPointerException for a null message before the field is written.
        message.getClass();
        message.keyValue_ = value;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        Parser parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                VersionedKeyValue defaultInstance = DEFAULT_INSTANCE;
                // The field names are listed in the same order as field numbers 1 and 2.
                return new RawSchemaInfo(defaultInstance, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile field is read without a lock, and is read
                // again inside the lock so that two threads do not both create a parser.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (VersionedKeyValue.class) {
                        Parser p2 = PARSER;
                        parser = p2;
                        if (p2 == null) {
                            DefaultInstanceParser abstractMessageParser = new DefaultInstanceParser();
                            PARSER = abstractMessageParser;
                            parser = abstractMessageParser;
                        }
                    }
                    p = parser;
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized without checking any field.
                return Byte.valueOf((byte) 1);
            default:
                // Throwing null raises a NullPointerException for any other method kind.
                throw null;
        }
    }
}
