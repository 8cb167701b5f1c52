package unnamed;

/** A future that anyone holding it may set; a FutureCompleter sets it to null on cancellation. */
public final class PendingFuture extends BaseFuture {}
