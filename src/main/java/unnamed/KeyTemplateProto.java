/*
 * Protobuf-lite message with three fields: version (1), key value bytes (2) and params (3). A
 * single default instance, registered at class load, backs the builder, the parser and every
 * dynamicMethod answer. Static setters write fields on a given message, but only params records
 * presence, in bit 1 of bitField0_.
 */
package unnamed;

public final class KeyTemplateProto extends ShadedGeneratedMessageLite {
    private static final KeyTemplateProto DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile ShadedParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int bitField0_;
    private TagSizeParams params_;
    private ShadedByteString keyValue_;
    private int version_;

    static {
        KeyTemplateProto defaultInstance = new KeyTemplateProto();
        DEFAULT_INSTANCE = defaultInstance;
        ShadedGeneratedMessageLite.registerDefaultInstance(KeyTemplateProto.class, defaultInstance);
    }

    public KeyTemplateProto() {
        // keyValue_ starts non-null, so getKeyValue on a fresh message never returns null.
        this.keyValue_ = ShadedByteString.EMPTY;
    }

    public static void setParams(KeyTemplateProto keyTemplateProto, TagSizeParams params) {
        // Only the target message is null-checked; setting params also marks its presence in
        // bitField0_.
        keyTemplateProto.getClass();
        keyTemplateProto.params_ = params;
        keyTemplateProto.bitField0_ |= 1;
    }

    public static KeyTemplateProtoBuilder newBuilder() {
        return (KeyTemplateProtoBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyTemplateProto();
            case NEW_BUILDER:
                return new KeyTemplateProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] os = new Object[]{"bitField0_", "version_", "keyValue_", "params_"};
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", os);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: PARSER is volatile, so the unlocked read is valid, and
                // the second read under the class lock keeps two threads from each publishing a
                // parser.
                ShadedParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyTemplateProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The memoized initialization state is fixed at 1, so every message counts as
                // initialized.
                return (byte) 1;
            default:
                // throw null raises NullPointerException for any other method value.
                throw null;
        }
    }

    public static ShadedParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setKeyValue(KeyTemplateProto keyTemplateProto, ByteStringValue byteStringValue) {
        keyTemplateProto.getClass();
        // Unlike setParams, this leaves bitField0_ unchanged.
        keyTemplateProto.keyValue_ = byteStringValue;
    }

    public static KeyTemplateProto parseFrom(ShadedByteString byteString, ShadedExtensionRegistryLite extensionRegistry) throws ShadedInvalidProtocolBufferException {
        // Partial parse: the bytes become a new message without an initialization check, and
        // malformed input raises ShadedInvalidProtocolBufferException.
        return (KeyTemplateProto) ShadedGeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ShadedByteString getKeyValue() {
        return this.keyValue_;
    }

    public final TagSizeParams getParams() {
        // An unset params field reads as TagSizeParams' default instance, never null.
        TagSizeParams params = this.params_;
        return params == null ? TagSizeParams.getDefaultInstance() : params;
    }
}
