/*
 * A message with one field, a tag size, whose runtime behavior comes entirely from dynamicMethod.
 * The single default instance, registered in the static block, backs builders, schema info and
 * lookups, while each new mutable instance starts with tagSize_ at 0.
 */
package unnamed;

/**
 * The parameters message of a KeyTemplateProto key: the tag size in bytes (field 1).
 */
public final class TagSizeParams extends ShadedGeneratedMessageLite {
    private static final TagSizeParams DEFAULT_INSTANCE;
    public static final int TAG_SIZE_FIELD_NUMBER = 1;
    private static volatile ShadedParser PARSER = null;
    private int tagSize_;

    static {
        TagSizeParams defaultInstance = new TagSizeParams();
        DEFAULT_INSTANCE = defaultInstance;
        ShadedGeneratedMessageLite.registerDefaultInstance(TagSizeParams.class, defaultInstance);
    }

    /** The default instance, which a template without parameters reports. */
    public static TagSizeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TagSizeParams();
            case NEW_BUILDER:
                return new BaseBinding(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The object array names tagSize_ as the field the schema binds, so renaming the
                // field means changing this entry too.
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"tagSize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER: concurrent first calls create a
                // single parser, and later calls skip the lock.
                ShadedParser parser = PARSER;
                if (parser == null) {
                    synchronized (TagSizeParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // A constant 1, so every instance counts as initialized.
                return (byte) 1;
            default:
                return null;
        }
    }
}
