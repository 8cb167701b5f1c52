package unnamed;

/**
 * Wraps a root node. Copies are shallow: they share the root.
 */
public abstract class BaseNode implements Cloneable {
    public final Node root;

    public BaseNode(Node root) {
        this.root = root;
    }

    public Object copy() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen: this class is Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public Object clone() {
        return copy();
    }
}
