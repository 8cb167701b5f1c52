/*
 * Message class with one shared default instance, registered with BindingOwner when the class
 * loads. dynamicMethod answers numbered requests with that instance, fresh instances, builders or
 * schema information.
 */
package unnamed;

public final class ProtoMessage extends BindingOwner
                 implements ProtoMessageOrBuilder {
    /**
     * Created before the static block registers it; the builder and schema requests are built on
     * this same object.
     */
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0_;
    private int mode_;
    private int count_;
    private ProtoConfig config_;
    private boolean flagOne_;
    private int index_;
    private boolean enabled_;
    private boolean flagTwo_;
    private boolean flagThree_;
    private long timestamp_;
    private String name_ = "";
    private String title_ = "";
    private String description_ = "";

    static {
        BindingOwner.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the runtime's numbered method kinds
    @Override
    public final Object dynamicMethod(int method, BindingOwner other) {
        // Worked mapping: method 1 returns byte 1, 3 builds schema info from the default instance,
        // 4 a new empty message, 5 a builder over the default instance and 6 the default instance
        // itself; 2 and any other value return null.
        int step = method - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            return null;
                        }
                        return ProtoMessage.DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageBuilder(ProtoMessage.DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            Object[] objects = {"", "", "", "", "", EnumVerifiers.PRIMARY, "", "", "", "", EnumVerifiers.SECONDARY, "", "",
                    "", ""};
            ProtoMessage defaultInstance = ProtoMessage.DEFAULT_INSTANCE;
            return new RawSchemaInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
