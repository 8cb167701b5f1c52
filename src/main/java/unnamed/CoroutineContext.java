package unnamed;

/**
 * Kotlin's CoroutineContext: an indexed set of elements, each found under its key. A context that
 * is neither empty (EmptyCoroutineContext) nor combined (CombinedContext) is one element; its key
 * is its class unless it names another.
 */
public interface CoroutineContext {
    /** The key of this context as an element. */
    default Object key() {
        return getClass();
    }

    /** The element under key, or null. */
    default Object get(Object key) {
        return key().equals(key) ? this : null;
    }

    /** Folds the elements, left to right, starting from initial. */
    default Object fold(Object initial, FoldOperation operation) {
        return operation.apply(initial, this);
    }

    /** This context without the element under key. */
    default CoroutineContext minusKey(Object key) {
        return key().equals(key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    /**
     * This context with the elements of other added; an added element replaces one with its key.
     */
    default CoroutineContext plus(CoroutineContext other) {
        if (other == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        return (CoroutineContext) other.fold(this, FoldOperation.PLUS);
    }

}
