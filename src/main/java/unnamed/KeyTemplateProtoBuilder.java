package unnamed;

/** Builder of KeyTemplateProto; all of it is BaseBinding. */
public final class KeyTemplateProtoBuilder extends BaseBinding {
    public KeyTemplateProtoBuilder(KeyTemplateProto defaultInstance) {
        super(defaultInstance);
    }
}
