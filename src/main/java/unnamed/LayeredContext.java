package unnamed;

/**
 * Adds one extension element over a base that is never itself a LayeredContext.
 */
public final class LayeredContext implements ContextNode {
    public final ContextNode base;
    public final ContextElement extension;

    public LayeredContext(ContextNode base, ContextElement extension) {
        this.extension = extension;
        // A nested layer is not kept; its own base is used instead.
        this.base = base instanceof LayeredContext ? ((LayeredContext) base).base : base;
    }
}
