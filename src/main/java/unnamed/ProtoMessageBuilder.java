package unnamed;

/** Builder of ProtoMessage; all of it is BaseBinding. */
public final class ProtoMessageBuilder extends BaseBinding {
    public ProtoMessageBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
