/*
 * BaseNode subclass holding a root Node, which it exposes through RootAccessor; clone delegates to
 * copy().
 */
package unnamed;

public final class WrappedNode extends BaseNode implements RootAccessor {
    @Override // unnamed.RootAccessor
    public final Node getRoot() {
        return this.root;
    }

    public WrappedNode(Node root) {
        super(root);
    }

    @Override // unnamed.BaseNode
    public final Object clone() {
        return copy();
    }
}
