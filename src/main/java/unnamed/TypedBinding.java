package unnamed;

/**
 * Adds no behaviour of its own; everything comes from BaseBinding.
 */
public final class TypedBinding extends BaseBinding implements ProtoMessageOrBuilder {

    public TypedBinding(BindingOwner bindingOwner) {
        super(bindingOwner);
    }
}
