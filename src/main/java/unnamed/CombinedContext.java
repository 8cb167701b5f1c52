/*
 * Chains coroutine context elements as a left-leaning list. get checks the newest element first
 * and falls back to left, and fold visits elements from the oldest outward. minusKey rebuilds only
 * the part of the chain that changes.
 */
package unnamed;

/** Kotlin's CombinedContext: a context of several elements, as a left context plus one element. */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContext element;

    public CombinedContext(CoroutineContext left, CoroutineContext element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Object get(Object key) {
        Object found = element.get(key);
        // A key present in both parts resolves to element, the later one.
        return found != null ? found : left.get(key);
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return operation.apply(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(Object key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        // An empty remainder collapses the pair to the lone element instead of wrapping
        // EmptyCoroutineContext.
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public String toString() {
        return "[" + fold("", FoldOperation.DESCRIBE) + "]";
    }
}
