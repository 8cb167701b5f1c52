/*
 * The empty context as a singleton: lookups find nothing, folds return their start value, and
 * removing or adding leaves the other side unchanged.
 */
package unnamed;

/** Kotlin's EmptyCoroutineContext (obfuscated name): the context with no elements. */
public final class qk0 implements Dispatchers {
    public static final qk0 X = new qk0();

    private qk0() {
    }

    @Override
    public Object w(Object key) {
        return null;
    }

    @Override
    public Object n(Object initial, FoldOperation operation) {
        return initial;
    }

    @Override
    public q80 minusKey(Object key) {
        return this;
    }

    @Override
    public q80 plus(q80 other) {
        // For example, qk0.X plus a context c gives c itself, with no combined context around it.
        return other;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
