package unnamed;

/** A settable future with a fallback value (camera2-pipe): its completer once attached. */
public final class FallbackFuture {
    public final Object fallback;
    public FutureCompleter completer;

    public FallbackFuture(Object fallback) {
        this.fallback = fallback;
    }
}
