/*
 * Generated-style message holding a bit field, a string label and a list of ListItemMessage
 * entries. Its dynamicMethod answers framework queries by index, returning an init marker, schema
 * info, a new instance, a builder or the shared default instance, which is registered at class
 * load.
 */
package unnamed;

public final class MessageWithList extends BindingOwner implements ProtoMessageOrBuilder {

    private static final MessageWithList DEFAULT_INSTANCE = new MessageWithList();
    private int bitField0;
    private String label = "";
    private IndexedList items = ProtoArrayList.EMPTY;

    @Override
    public final Object dynamicMethod(int i, BindingOwner message) {
        // The index is shifted by one: 1 gives byte 1, 3 gives schema info, 4 gives a new message,
        // 5 gives a builder with tag 22, and 6 gives the default instance; 2 and all other values
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"", "", "", ListItemMessage.class};
                MessageWithList defaultInstance = DEFAULT_INSTANCE;
                return new RawSchemaInfo(defaultInstance, "", objArr);
            }
            case 3:
                return new MessageWithList();
            case 4:
                return new MessageBuilder(22, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        BindingOwner.registerDefaultInstance(MessageWithList.class, DEFAULT_INSTANCE);
    }
}
