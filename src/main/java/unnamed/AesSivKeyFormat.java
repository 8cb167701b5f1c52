/*
 * A protobuf-lite message with two int fields, run by the shaded generated-message runtime. A
 * single registered default instance is the template for builders and for parsing. dynamicMethod
 * answers each runtime request by its kind.
 */
package unnamed;

/**
 * The key format of an AES-SIV key: key size in bytes (field 1) and version (field 2).
 */
public final class AesSivKeyFormat extends ShadedGeneratedMessageLite {
    private static final AesSivKeyFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 2;
    /**
     * Created on the first GET_PARSER request. It is volatile so that a parser published under the
     * lock is seen by other threads.
     */
    private static volatile ShadedParser PARSER = null;
    private int keySize_;
    private int version_;

    static {
        // Registered when the class loads, so the runtime can look the default up by class before
        // any parse.
        AesSivKeyFormat defaultInstance = new AesSivKeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        ShadedGeneratedMessageLite.registerDefaultInstance(AesSivKeyFormat.class, defaultInstance);
    }

    public static ProtoBuilder createBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * Writes the field directly, with no validation; build-time range checks belong to callers.
     */
    public static void assignKeySize(AesSivKeyFormat message, int keySize) {
        message.keySize_ = keySize;
    }

    public static AesSivKeyFormat parseFrom(ByteString data, ShadedExtensionRegistryLite extensionRegistry) throws ShadedInvalidProtocolBufferException {
        // A partial parse, which does not run an initialization check on the result.
        return (AesSivKeyFormat) ShadedGeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ByteString toBytes() {
        return MessageWriter.toBytes(this);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AesSivKeyFormat();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Field names follow field-number order, keySize_ then version_, and match the
                // private fields above.
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read keeps later calls lock-free, and the
                // second read inside the lock stops two threads from each creating a parser.
                ShadedParser parser = PARSER;
                if (parser == null) {
                    synchronized (AesSivKeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports every instance as initialized, with 1 meaning true.
                return (byte) 1;
            default:
                // Any other request kind gets null.
                return null;
        }
    }
}
