package unnamed;

/**
 * Kotlin's CoroutineContext: an indexed set of elements, each found under its
 * key. A context that is neither empty (EmptyCoroutineContext) nor combined (CombinedContext) is one element; its
 * key is its class unless it names another. n is fold, t is plus and w is get.
 */
public interface CoroutineContext {
    /** The key of this context as an element. */
    default Object key() {
        return getClass();
    }

    /** The element under key, or null. */
    default Object w(Object key) {
        return key().equals(key) ? this : null;
    }

    /** Folds the elements, left to right, starting from initial. */
    default Object n(Object initial, FoldOperation operation) {
        return operation.apply(initial, this);
    }

    /** This context without the element under key. */
    default CoroutineContext minusKey(Object key) {
        return key().equals(key) ? EmptyCoroutineContext.X : this;
    }

    /** This context with the elements of other added; an added element replaces one with its key. */
    default CoroutineContext plus(CoroutineContext other) {
        if (other == EmptyCoroutineContext.X) {
            return this;
        }
        return (CoroutineContext) other.n(this, FoldOperation.PLUS);
    }

    default CoroutineContext t(CoroutineContext other) {
        return plus(other);
    }
}
