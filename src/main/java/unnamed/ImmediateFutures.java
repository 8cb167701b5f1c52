/*
 * Keeps a single shared ImmediateFuture holding null, built once when the class loads.
 */
package unnamed;

/** CameraX's Futures.immediateFuture(null), shared. */
public final class ImmediateFutures {
    public static final ListenableResult NULL_FUTURE = new ImmediateFuture(0, null);

    private ImmediateFutures() {
    }
}
