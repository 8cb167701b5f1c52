/*
 * A protobuf-lite message holding a KMS AEAD key's version and its tf1 key format, with a shared
 * default instance that is registered when the class loads. Building, parsing and serialization go
 * through the w01 base, which calls j for each piece of message machinery it needs.
 */
package unnamed;

/**
 * A KMS AEAD key: version (field 1) and its key format tf1 (field 2).
 */
public final class qf1 extends w01 {
    private static final qf1 DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile o32 PARSER = null;
    private int version_;
    private tf1 params_;

    static {
        qf1 defaultInstance = new qf1();
        DEFAULT_INSTANCE = defaultInstance;
        w01.w(qf1.class, defaultInstance);
    }

    public static ProtoBuilder createBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.i();
    }

    public static void assignParams(qf1 message, tf1 params) {
        // getClass on the argument throws NullPointerException for null, so a null format is never
        // stored.
        params.getClass();
        message.params_ = params;
    }

    public static qf1 D(ByteString data, xo0 extensionRegistry) throws sb1 {
        return (qf1) w01.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /** The key format; a key without one reports tf1's default instance. */
    public final tf1 A() {
        tf1 params = this.params_;
        return params == null ? (tf1) new tf1().a() : params;
    }

    /** The version. */
    public final int B() {
        return this.version_;
    }

    public final ByteString toBytes() {
        return MessageWriter.toBytes(this);
    }

    @Override
    public final Object j(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new qf1();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The field names are listed in field-number order, version_ then params_, and the
                // runtime uses them to locate the fields.
                return new pb2(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                o32 parser = PARSER;
                // Double-checked locking on the volatile PARSER: the unlocked read is the fast
                // path, and the second read under the lock keeps two threads from each creating a
                // parser.
                if (parser == null) {
                    synchronized (qf1.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new s01();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, meaning initialized, without checking any field.
                return (byte) 1;
            default:
                return null;
        }
    }
}
