/*
 * A single shared coroutine context that holds nothing. Lookups find nothing, folding returns the
 * initial value, removing a key returns this same instance, and adding another context yields that
 * context.
 */
package unnamed;

/** Kotlin's EmptyCoroutineContext: the context with no elements. */
public final class EmptyCoroutineContext implements Dispatchers {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return initial;
    }

    @Override
    public CoroutineContext minusKey(Object key) {
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        // The empty context is the identity for plus, so the other context is returned as it is.
        return other;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
