/*
 * Holds a context as a left-nested chain, each node adding one element. Lookups check the newest
 * element first, folds visit the oldest first, and removal rebuilds only the nodes above the
 * removed element.
 */
package unnamed;

/** Kotlin's CombinedContext: a context of several elements, as a left context plus one element. */
public final class CombinedContext implements q80 {
    public final q80 left;
    public final q80 element;

    public CombinedContext(q80 left, q80 element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Object w(Object key) {
        Object found = element.w(key);
        return found != null ? found : left.w(key);
    }

    @Override
    public Object n(Object initial, FoldOperation operation) {
        return operation.apply(left.n(initial, operation), element);
    }

    @Override
    public q80 minusKey(Object key) {
        if (element.w(key) != null) {
            return left;
        }
        q80 newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        // When the left side empties to qk0.X, the lone element is returned itself rather than
        // wrapped in a node.
        return newLeft == qk0.X ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public String toString() {
        return "[" + n("", FoldOperation.DESCRIBE) + "]";
    }
}
