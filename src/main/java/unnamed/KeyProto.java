/*
 * Holds a key template message with three fields (a type URL, the serialized key format bytes and
 * an output prefix code) and plugs it into the protobuf lite runtime through dynamicMethod.
 * Instances come from parseFrom or from KeyProtoBuilder, whose setters reach the fields through
 * assign. toBytes serializes the message back.
 */
package unnamed;

/**
 * A key template: the type URL of the key type, the serialized key format and the output prefix
 * type of keys made from it.
 */
public final class KeyProto extends ShadedGeneratedMessageLite {
    private static final KeyProto DEFAULT_INSTANCE;
    public static final int TYPE_URL_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    public static final int OUTPUT_PREFIX_TYPE_FIELD_NUMBER = 3;
    private static volatile ShadedParser PARSER = null;
    private String typeUrl_ = "";
    private ByteString value_ = ByteString.EMPTY;
    /**
     * Kept as the raw number, so a parsed value that has no OutputPrefixType constant survives and
     * is only mapped when read.
     */
    private int outputPrefixType_;

    static {
        // Registered at class load, so the runtime can find the default instance by class before
        // any parse or builder call.
        KeyProto defaultInstance = new KeyProto();
        DEFAULT_INSTANCE = defaultInstance;
        ShadedGeneratedMessageLite.registerDefaultInstance(KeyProto.class, defaultInstance);
    }

    public static KeyProtoBuilder newBuilder() {
        return (KeyProtoBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static KeyProto parseFrom(ByteString data, ShadedExtensionRegistryLite extensionRegistry) throws ShadedInvalidProtocolBufferException {
        // A partial parse, so the result gets no initialization check; bytes that do not decode
        // throw ShadedInvalidProtocolBufferException.
        return (KeyProto) ShadedGeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    // Setters for KeyProtoBuilder, which calls them on its own mutable copy.
    static void assign(KeyProto message, String typeUrl, ByteString value, OutputPrefixType outputPrefixType) {
        // A null argument leaves its field as it was, so each builder setter can pass null for the
        // two fields it does not set.
        if (typeUrl != null) {
            message.typeUrl_ = typeUrl;
        }
        if (value != null) {
            message.value_ = value;
        }
        if (outputPrefixType != null) {
            message.outputPrefixType_ = outputPrefixType.code();
        }
    }

    public final String getTypeUrl() {
        return this.typeUrl_;
    }

    public final ByteString getValue() {
        return this.value_;
    }

    /** Values this program does not know give UNKNOWN_PREFIX. */
    public final OutputPrefixType getOutputPrefixType() {
        OutputPrefixType type = OutputPrefixType.forNumber(this.outputPrefixType_);
        return type == null ? OutputPrefixType.UNKNOWN_PREFIX : type;
    }

    public final ByteString toBytes() {
        return MessageWriter.toBytes(this);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyProto();
            case NEW_BUILDER:
                return new KeyProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The field names are listed in the order of the field numbers 1 to 3 above.
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"typeUrl_", "value_", "outputPrefixType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation: once PARSER is set, the volatile read skips the lock,
                // and the second read under the lock keeps two threads from each installing a
                // parser.
                ShadedParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }
}
