package unnamed;

/** kotlinx's UndispatchedMarker: present in the context of a coroutine started undispatched; it is its own key. */
public final class UndispatchedMarker implements CoroutineContext, ContextNode {
    public static final UndispatchedMarker INSTANCE = new UndispatchedMarker();

    private UndispatchedMarker() {
    }

    @Override
    public Object key() {
        return this;
    }
}
