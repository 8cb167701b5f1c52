package unnamed;

/**
 * Kotlin's lazy {} (synchronized): the factory runs once, on the first getValue, and is then
 * dropped.
 */
public final class LazyValue {
    private static final Object UNSET = new Object();

    private Callable factory;
    private volatile Object value = UNSET;

    public LazyValue(Callable factory) {
        this.factory = factory;
    }

    // Whether the factory has run, so that a reader can skip a value nobody made yet.
    public boolean isInitialized() {
        return value != UNSET;
    }

    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = factory.call();
                factory = null;
            }
            return value;
        }
    }
}
