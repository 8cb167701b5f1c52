package unnamed;

/** The future that a DelegatingFuture hands out; completed only through its FutureCompleter. */
public final class InnerFuture extends BaseFuture {}
