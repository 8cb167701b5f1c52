package unnamed;

/**
 * Kotlin's FunctionReferenceImpl: a reference to a function, bound to its receiver. Bit 1 of
 * flags marks a top-level function.
 */
public abstract class BoundFunctionReference extends ReflectiveReference implements Function {
    public final int arity;
    public final int flags;
    public final int variant;

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = flags;
        this.variant = variant;
    }

    /** Without kotlin-reflect the reference stands for itself. */
    @Override
    public CallableHandle compute() {
        return this;
    }
}
