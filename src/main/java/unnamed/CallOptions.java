package unnamed;

/**
 * Options that travel with each store call or enqueued request. The callers only hand them on, so
 * the class holds nothing yet.
 */
public final class CallOptions {
}
