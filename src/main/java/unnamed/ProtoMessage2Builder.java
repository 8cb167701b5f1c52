package unnamed;

/** Builder of ProtoMessage2; all of it is BaseBinding. */
public final class ProtoMessage2Builder extends BaseBinding {
    public ProtoMessage2Builder(ProtoMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
