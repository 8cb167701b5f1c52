package unnamed;

/**
 * androidx's CallbackToFutureAdapter.getFuture: a future that the resolver completes through the
 * completer it is handed. The resolver's answer names the future; a resolver that throws fails it.
 */
public final class FutureAdapters {
    private FutureAdapters() {
    }

    public static ListenableResult getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        DelegatingFuture future = new DelegatingFuture(completer);
        completer.completer = future;
        completer.tag = resolver.getClass();
        completer.future = new PendingFuture();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
