/*
 * A message class whose static block makes its one default instance and registers it with
 * BindingOwner when the class is initialized; dynamicMethod hands that instance out.
 */
package unnamed;

public final class SingleFieldMessage extends BindingOwner implements ProtoMessageOrBuilder {
    private static final SingleFieldMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int memoizedIsInitialized = -1;

    static {
        SingleFieldMessage protoMessage4 = new SingleFieldMessage();
        DEFAULT_INSTANCE = protoMessage4;
        BindingOwner.registerDefaultInstance(SingleFieldMessage.class, protoMessage4);
    }

    @Override // unnamed.BindingOwner
    public final Object dynamicMethod(int i, BindingOwner bindingOwner) {
        // Dispatch is on i minus 1. 0 gives byte 1, 2 gives schema info over the default instance,
        // 3 a new instance, 4 a DefaultParser bound to the default instance, and 5 the default
        // instance itself. 1 and any other value give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SingleFieldMessage();
            case 4:
                return new DefaultParser(17, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
