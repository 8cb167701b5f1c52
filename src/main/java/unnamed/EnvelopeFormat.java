/*
 * A protobuf-lite message holding the two settings of an envelope key format: a key-encryption key
 * URI and a data-encryption key template. Instances are built through createBuilder or filled by
 * assign, read from bytes by parseFrom against the registered default instance, and written out by
 * toBytes. The runtime reaches creation, schema lookup, parsing and the initialization check
 * through dynamicMethod.
 */
package unnamed;

/**
 * The key format of a KMS envelope AEAD key: the URI of the key-encryption key in the key
 * management service (field 1) and the template of the data-encryption keys (field 2).
 */
public final class EnvelopeFormat extends ShadedGeneratedMessageLite {
    private static final EnvelopeFormat DEFAULT_INSTANCE;
    public static final int KEK_URI_FIELD_NUMBER = 1;
    public static final int DEK_TEMPLATE_FIELD_NUMBER = 2;
    /**
     * Created lazily by the GET_PARSER case; it is volatile so that the double-checked lock
     * publishes a fully built parser.
     */
    private static volatile ShadedParser PARSER = null;
    private String kekUri_ = "";
    private KeyProto dekTemplate_;

    static {
        EnvelopeFormat defaultInstance = new EnvelopeFormat();
        DEFAULT_INSTANCE = defaultInstance;
        ShadedGeneratedMessageLite.registerDefaultInstance(EnvelopeFormat.class, defaultInstance);
    }

    public static ProtoBuilder createBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * Writes both fields straight into the message. The getClass calls make a null argument throw
     * NullPointerException before either field is changed.
     */
    public static void assign(EnvelopeFormat message, String kekUri, KeyProto dekTemplate) {
        kekUri.getClass();
        dekTemplate.getClass();
        message.kekUri_ = kekUri;
        message.dekTemplate_ = dekTemplate;
    }

    public static EnvelopeFormat parseFrom(ByteString data, ShadedExtensionRegistryLite extensionRegistry) throws ShadedInvalidProtocolBufferException {
        return (EnvelopeFormat) ShadedGeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final String getKekUri() {
        return this.kekUri_;
    }

    /** The data-encryption key template; a format without one reports KeyProto's default instance. */
    public final KeyProto getDekTemplate() {
        // Reads the field once, so the null check and the returned value refer to the same
        // reference.
        KeyProto template = this.dekTemplate_;
        return template == null ? (KeyProto) new KeyProto().getDefaultInstanceForType() : template;
    }

    public final ByteString toBytes() {
        return MessageWriter.toBytes(this);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new EnvelopeFormat();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // These names must match the declared fields, since the runtime reads the message
                // reflectively by these names in this order.
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"kekUri_", "dekTemplate_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ShadedParser parser = PARSER;
                if (parser == null) {
                    synchronized (EnvelopeFormat.class) {
                        // The second check under the class lock means only one parser is stored,
                        // even when several threads pass the first check at the same time.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, as byte 1.
                return (byte) 1;
            default:
                return null;
        }
    }
}
