package unnamed;

/** Builder of KeyTemplateProto; all of it is BaseBinding. */
public final class c4 extends BaseBinding {
    public c4(KeyTemplateProto defaultInstance) {
        super(defaultInstance);
    }
}
