package unnamed;

/** kotlinx's Dispatchers.Default, the dispatcher of the shared worker pool, as a context element. */
public final class SharedPoolDispatcher implements CoroutineContext {
    @Override
    public Object key() {
        return InterceptorKey.KEY;
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
