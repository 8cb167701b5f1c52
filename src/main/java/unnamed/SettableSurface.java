package unnamed;

import android.view.Surface;

/** CameraX's SettableSurface: a surface that its provider sets later. */
public final class SettableSurface extends DeferrableSurface {
    public final FutureUtils.Settable surface = new FutureUtils.Settable();

    public boolean setSurface(Surface value) {
        return surface.set(value);
    }

    public ListenableResult surfaceFuture() {
        return surface;
    }
}
