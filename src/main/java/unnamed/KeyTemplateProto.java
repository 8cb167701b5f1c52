package unnamed;

public final class KeyTemplateProto extends w01 {
    private static final KeyTemplateProto DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile o32 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int bitField0_;
    private o4 params_;
    private xm keyValue_;
    private int version_;

    static {
        KeyTemplateProto defaultInstance = new KeyTemplateProto();
        DEFAULT_INSTANCE = defaultInstance;
        w01.w(KeyTemplateProto.class, defaultInstance);
    }

    public KeyTemplateProto() {
        this.keyValue_ = xm.Y;
    }

    public static void setParams(KeyTemplateProto keyTemplateProto, o4 params) {
        keyTemplateProto.getClass();
        keyTemplateProto.params_ = params;
        keyTemplateProto.bitField0_ |= 1;
    }

    public static c4 newBuilder() {
        return (c4) DEFAULT_INSTANCE.i();
    }

    @Override
    public final Object j(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyTemplateProto();
            case NEW_BUILDER:
                return new c4(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] os = new Object[]{"bitField0_", "version_", "keyValue_", "params_"};
                return new pb2(DEFAULT_INSTANCE, "", os);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                o32 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyTemplateProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new s01();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static o32 getParserForType() {
        return DEFAULT_INSTANCE.m();
    }

    public static void setKeyValue(KeyTemplateProto keyTemplateProto, ByteStringValue byteStringValue) {
        keyTemplateProto.getClass();
        keyTemplateProto.keyValue_ = byteStringValue;
    }

    public static KeyTemplateProto parseFrom(xm byteString, xo0 extensionRegistry) throws sb1 {
        return (KeyTemplateProto) w01.t(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    public final xm getKeyValue() {
        return this.keyValue_;
    }

    public final o4 getParams() {
        o4 params = this.params_;
        return params == null ? o4.A() : params;
    }
}
