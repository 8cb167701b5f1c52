package unnamed;

/** CameraX's SettableSurface: a surface that its provider sets later. */
public final class SettableSurface extends DeferrableSurface {
    public final FutureUtils.Settable surface = new FutureUtils.Settable();

    public ListenableResult surfaceFuture() {
        return surface;
    }
}
