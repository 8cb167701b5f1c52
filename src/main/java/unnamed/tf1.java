/*
 * A protobuf-lite message carrying one string, the key URI, with a shared default instance that
 * w01 records when the class loads. w01 drives building, parsing and serialization by calling j
 * with the step it needs.
 */
package unnamed;

/**
 * The key format of a KMS AEAD key: the URI of the key in the key management service (field 1).
 */
public final class tf1 extends w01 {
    private static final tf1 DEFAULT_INSTANCE;
    public static final int KEY_URI_FIELD_NUMBER = 1;
    private static volatile o32 PARSER = null;
    /**
     * Initialized so that B never returns null, even when no URI was set or parsed.
     */
    private String keyUri_ = "";

    static {
        tf1 defaultInstance = new tf1();
        DEFAULT_INSTANCE = defaultInstance;
        w01.w(tf1.class, defaultInstance);
    }

    public static ProtoBuilder createBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.i();
    }

    public static void assignKeyUri(tf1 message, String keyUri) {
        // Throws NullPointerException on a null URI before anything is assigned.
        keyUri.getClass();
        message.keyUri_ = keyUri;
    }

    public static tf1 D(ByteString data, xo0 extensionRegistry) throws sb1 {
        // Parses through w01.t against the default instance, with the declared sb1 reporting a
        // parse failure.
        return (tf1) w01.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /** The key URI. */
    public final String B() {
        return this.keyUri_;
    }

    public final ByteString toBytes() {
        return MessageWriter.toBytes(this);
    }

    @Override
    public final Object j(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new tf1();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return new pb2(DEFAULT_INSTANCE, "", new Object[]{"keyUri_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                o32 parser = PARSER;
                // The same double-checked creation as in qf1: at most one s01 is published for
                // this class.
                if (parser == null) {
                    synchronized (tf1.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new s01();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1, so the runtime treats every instance as initialized.
                return (byte) 1;
            default:
                return null;
        }
    }
}
