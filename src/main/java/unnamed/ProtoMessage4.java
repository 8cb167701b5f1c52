package unnamed;

public final class ProtoMessage4 extends BindingOwner implements ProtoMessageOrBuilder {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int bitField0_;
    private int memoizedIsInitialized = -1;

    static {
        ProtoMessage4 protoMessage4 = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage4;
        BindingOwner.registerDefaultInstance(ProtoMessage4.class, protoMessage4);
    }

    @Override // unnamed.BindingOwner
    public final Object dynamicMethod(int i, BindingOwner bindingOwner) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new DefaultParser(17, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
