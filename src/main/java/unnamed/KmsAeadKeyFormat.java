/*
 * Defines a protobuf-lite message with one string field, the key URI, that answers the runtime's
 * requests through dynamicMethod. The default instance built in the static block is the base that
 * createBuilder, parseFrom and dynamicMethod's builder and parser start from. assignKeyUri writes
 * the field of the given message directly, and toBytes serializes it through MessageWriter.
 */
package unnamed;

/**
 * The key format of a KMS AEAD key: the URI of the key in the key management service (field 1).
 */
public final class KmsAeadKeyFormat extends ShadedGeneratedMessageLite {
    private static final KmsAeadKeyFormat DEFAULT_INSTANCE;
    public static final int KEY_URI_FIELD_NUMBER = 1;
    /**
     * Created on the first GET_PARSER request; volatile, so a parser set under the lock is seen
     * fully by threads that read it without the lock.
     */
    private static volatile ShadedParser PARSER = null;
    /**
     * Starts non-null, and assignKeyUri rejects null, so neither construction nor assignKeyUri
     * leaves it null.
     */
    private String keyUri_ = "";

    static {
        // Built and registered when the class loads, before createBuilder, parseFrom or
        // dynamicMethod can read DEFAULT_INSTANCE.
        KmsAeadKeyFormat defaultInstance = new KmsAeadKeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        ShadedGeneratedMessageLite.registerDefaultInstance(KmsAeadKeyFormat.class, defaultInstance);
    }

    public static ProtoBuilder createBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void assignKeyUri(KmsAeadKeyFormat message, String keyUri) {
        // getClass() dereferences keyUri, so a null throws NullPointerException before the field
        // changes.
        keyUri.getClass();
        message.keyUri_ = keyUri;
    }

    public static KmsAeadKeyFormat parseFrom(ByteString data, ShadedExtensionRegistryLite extensionRegistry) throws ShadedInvalidProtocolBufferException {
        // The default instance tells the parser which message type to build; the extension
        // registry is passed on unchanged.
        return (KmsAeadKeyFormat) ShadedGeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /** The key URI. */
    public final String getKeyUri() {
        return this.keyUri_;
    }

    public final ByteString toBytes() {
        return MessageWriter.toBytes(this);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        // Any request not listed below gets null.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KmsAeadKeyFormat();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"keyUri_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read skips the lock once PARSER is set, and
                // the second read under the lock keeps two racing threads from each making a
                // parser.
                ShadedParser parser = PARSER;
                if (parser == null) {
                    synchronized (KmsAeadKeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized; no field is checked.
                return (byte) 1;
            default:
                return null;
        }
    }
}
