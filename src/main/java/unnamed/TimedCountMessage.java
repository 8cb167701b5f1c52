/*
 * Generated-style message holding flags, a count and a timestamp. Its dynamicMethod returns an
 * init marker, schema info that includes a field verifier, a new instance, a builder or the shared
 * default instance, which is registered with BindingOwner at class load.
 */
package unnamed;

public final class TimedCountMessage extends BindingOwner implements ProtoMessageOrBuilder {
    private static final TimedCountMessage DEFAULT_INSTANCE = new TimedCountMessage();
    private int flags;
    private int count;
    private long timestamp;

    @Override
    public final Object dynamicMethod(int i, BindingOwner message) {
        // The index is shifted by one: 1 gives byte 1, 3 gives schema info, 4 gives a new message,
        // 5 gives a builder with tag 23, and 6 gives the default instance; other values return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"", "", ProtoVerifiers.FIELD_VERIFIER, ""};
                TimedCountMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawSchemaInfo(defaultInstance, "", objArr);
            }
            case 3:
                return new TimedCountMessage();
            case 4:
                return new MessageBuilder(23, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        BindingOwner.registerDefaultInstance(TimedCountMessage.class, DEFAULT_INSTANCE);
    }
}
