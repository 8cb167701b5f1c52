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
    public Object w(Object key) {
        Object found = element.w(key);
        return found != null ? found : left.w(key);
    }

    @Override
    public Object n(Object initial, FoldOperation operation) {
        return operation.apply(left.n(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(Object key) {
        if (element.w(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyCoroutineContext.X ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public String toString() {
        return "[" + n("", FoldOperation.DESCRIBE) + "]";
    }
}
