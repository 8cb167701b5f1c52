/*
 * A protobuf-lite message holding a version int and the key bytes, run by the shaded
 * generated-message runtime. One registered default instance serves as the template for builders
 * and parsing. dynamicMethod answers the runtime's requests by kind, creating instances, builders,
 * schema info and a lazily made parser.
 */
package unnamed;

/**
 * An AES-SIV key in its protobuf form: version (field 1) and the key bytes (field 2).
 */
public final class AesSivKeyProto extends ShadedGeneratedMessageLite {
    private static final AesSivKeyProto DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Created on the first GET_PARSER request. It is volatile so that threads see the parser once
     * the lock publishes it.
     */
    private static volatile ShadedParser PARSER = null;
    private int version_;
    /**
     * Starts as the empty ByteString, so an unset instance returns empty bytes rather than null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        // Registered at class load, so the runtime finds the default by class before any parse.
        AesSivKeyProto defaultInstance = new AesSivKeyProto();
        DEFAULT_INSTANCE = defaultInstance;
        ShadedGeneratedMessageLite.registerDefaultInstance(AesSivKeyProto.class, defaultInstance);
    }

    public static ProtoBuilder createBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void assignKeyValue(AesSivKeyProto message, ByteString keyValue) {
        // getClass() throws NullPointerException on null, so a null key is refused before the
        // field changes.
        keyValue.getClass();
        message.keyValue_ = keyValue;
    }

    public static AesSivKeyProto parseFrom(ByteString data, ShadedExtensionRegistryLite extensionRegistry) throws ShadedInvalidProtocolBufferException {
        // A partial parse, which skips the initialization check on the result.
        return (AesSivKeyProto) ShadedGeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final ByteString toBytes() {
        return MessageWriter.toBytes(this);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AesSivKeyProto();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Field names follow field-number order, version_ then keyValue_, and match the
                // private fields above.
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: later calls skip the lock, and the second read inside
                // the lock keeps two threads from each creating a parser.
                ShadedParser parser = PARSER;
                if (parser == null) {
                    synchronized (AesSivKeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Every instance reports as initialized, with 1 meaning true.
                return (byte) 1;
            default:
                // Any other request kind gets null.
                return null;
        }
    }
}
