package unnamed;

/**
 * Kotlin's CoroutineContext (obfuscated name): an indexed set of elements, each found under its
 * key. A context that is neither empty (qk0) nor combined (CombinedContext) is one element; its
 * key is its class unless it names another. n is fold, t is plus and w is get.
 */
public interface q80 {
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
    default q80 minusKey(Object key) {
        return key().equals(key) ? qk0.X : this;
    }

    /** This context with the elements of other added; an added element replaces one with its key. */
    default q80 plus(q80 other) {
        if (other == qk0.X) {
            return this;
        }
        return (q80) other.n(this, FoldOperation.PLUS);
    }

    default q80 t(q80 other) {
        return plus(other);
    }
}
