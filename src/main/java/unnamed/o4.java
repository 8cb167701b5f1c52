/*
 * Protobuf lite message with a single int field. j answers each runtime request selected by
 * MethodToInvoke, and the static block builds the default instance and passes it to w01.w with the
 * class.
 */
package unnamed;

/**
 * The parameters message of a KeyTemplateProto key: the tag size in bytes (field 1).
 */
public final class o4 extends w01 {
    private static final o4 DEFAULT_INSTANCE;
    public static final int TAG_SIZE_FIELD_NUMBER = 1;
    private static volatile o32 PARSER = null;
    private int tagSize_;

    static {
        o4 defaultInstance = new o4();
        DEFAULT_INSTANCE = defaultInstance;
        w01.w(o4.class, defaultInstance);
    }

    /** The default instance, which a template without parameters reports. */
    public static o4 A() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new o4();
            case NEW_BUILDER:
                return new BaseBinding(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Lists the one field's Java name for the runtime's field schema.
                return new pb2(DEFAULT_INSTANCE, "", new Object[]{"tagSize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER creates a single parser even under
                // concurrent first calls.
                o32 parser = PARSER;
                if (parser == null) {
                    synchronized (o4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new s01();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1 because the message has no required fields that could be missing.
                return (byte) 1;
            default:
                // Requests not handled here get null.
                return null;
        }
    }
}
