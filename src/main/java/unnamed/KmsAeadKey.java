/*
 * Holds a KMS AEAD key message (a version number and a nested key format) and plugs it into the
 * protobuf lite runtime through dynamicMethod. Instances come from parseFrom or createBuilder.
 * assignParams sets the nested format, and toBytes serializes the message back.
 */
package unnamed;

/**
 * A KMS AEAD key: version (field 1) and its key format KmsAeadKeyFormat (field 2).
 */
public final class KmsAeadKey extends ShadedGeneratedMessageLite {
    private static final KmsAeadKey DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile ShadedParser PARSER = null;
    private int version_;
    /**
     * Null until it is set; getParams covers that case by answering a default format.
     */
    private KmsAeadKeyFormat params_;

    static {
        KmsAeadKey defaultInstance = new KmsAeadKey();
        // Registered at class load, so the runtime can find the default instance by class.
        DEFAULT_INSTANCE = defaultInstance;
        ShadedGeneratedMessageLite.registerDefaultInstance(KmsAeadKey.class, defaultInstance);
    }

    public static ProtoBuilder createBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void assignParams(KmsAeadKey message, KmsAeadKeyFormat params) {
        // getClass on null throws NullPointerException, so a null format is rejected before the
        // field changes.
        params.getClass();
        message.params_ = params;
    }

    public static KmsAeadKey parseFrom(ByteString data, ShadedExtensionRegistryLite extensionRegistry) throws ShadedInvalidProtocolBufferException {
        // A partial parse, so the result gets no initialization check; bytes that do not decode
        // throw.
        return (KmsAeadKey) ShadedGeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /** The key format; a key without one reports KmsAeadKeyFormat's default instance. */
    public final KmsAeadKeyFormat getParams() {
        KmsAeadKeyFormat params = this.params_;
        return params == null ? (KmsAeadKeyFormat) new KmsAeadKeyFormat().getDefaultInstanceForType() : params;
    }

    /** The version. */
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
                return new KmsAeadKey();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The field names follow the field numbers 1 and 2.
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation as in KeyProto: the lock is taken only while no parser
                // is set.
                ShadedParser parser = PARSER;
                if (parser == null) {
                    synchronized (KmsAeadKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Every instance reports as initialized.
                return (byte) 1;
            default:
                return null;
        }
    }
}
