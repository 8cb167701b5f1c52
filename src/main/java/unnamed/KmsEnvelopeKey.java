/*
 * Defines a protobuf-lite message for an envelope key, with an int version and a nested
 * EnvelopeFormat, built on one registered default instance like the other messages here.
 * createBuilder, parseFrom and the builder and parser from dynamicMethod all start from that
 * instance. assignParams sets the nested format directly, and getParams substitutes
 * EnvelopeFormat's default instance when none was set. No setter for the version is shown; a fresh
 * instance holds 0.
 */
package unnamed;

/**
 * A KMS envelope AEAD key: version (field 1) and its key format EnvelopeFormat (field 2).
 */
public final class KmsEnvelopeKey extends ShadedGeneratedMessageLite {
    private static final KmsEnvelopeKey DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Filled on the first GET_PARSER request; volatile so a parser published under the lock is
     * fully visible without it.
     */
    private static volatile ShadedParser PARSER = null;
    private int version_;
    /**
     * Null until assigned; getParams hides the null from readers.
     */
    private EnvelopeFormat params_;

    static {
        KmsEnvelopeKey defaultInstance = new KmsEnvelopeKey();
        DEFAULT_INSTANCE = defaultInstance;
        ShadedGeneratedMessageLite.registerDefaultInstance(KmsEnvelopeKey.class, defaultInstance);
    }

    public static ProtoBuilder createBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void assignParams(KmsEnvelopeKey message, EnvelopeFormat params) {
        // Dereferences params, so null throws NullPointerException and params_ stays unchanged.
        params.getClass();
        message.params_ = params;
    }

    public static KmsEnvelopeKey parseFrom(ByteString data, ShadedExtensionRegistryLite extensionRegistry) throws ShadedInvalidProtocolBufferException {
        return (KmsEnvelopeKey) ShadedGeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    /** The key format; a key without one reports EnvelopeFormat's default instance. */
    public final EnvelopeFormat getParams() {
        EnvelopeFormat params = this.params_;
        // A new EnvelopeFormat is built only to reach its type's default instance; nothing is
        // cached, so each call on an unset key allocates again.
        return params == null ? (EnvelopeFormat) new EnvelopeFormat().getDefaultInstanceForType() : params;
    }

    public final ByteString toBytes() {
        return MessageWriter.toBytes(this);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KmsEnvelopeKey();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Lists version_ then params_, the same order as field numbers 1 and 2 above.
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the second read under the lock stops two threads that
                // both saw null from each creating a parser.
                ShadedParser parser = PARSER;
                if (parser == null) {
                    synchronized (KmsEnvelopeKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized; neither field is checked.
                return (byte) 1;
            default:
                return null;
        }
    }
}
