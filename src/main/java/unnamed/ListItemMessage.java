package unnamed;

/**
 * Nested message type that a message here names; no field of its own is read or written here, so
 * it declares none.
 */
public final class ListItemMessage extends BindingOwner implements ProtoMessageOrBuilder {
    private static final ListItemMessage DEFAULT_INSTANCE = new ListItemMessage();

    static {
        BindingOwner.registerDefaultInstance(ListItemMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, BindingOwner other) {
        switch (MethodToInvoke.values()[method - 1]) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case NEW_MUTABLE_INSTANCE:
                return new ListItemMessage();
            case NEW_BUILDER:
                return new BaseBinding(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
