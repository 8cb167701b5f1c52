package unnamed;

import android.util.Size;
import android.view.Surface;

/** CameraX's ImmediateSurface: a surface that is there from the start; closing it ends its use. */
public final class ImmediateSurface extends DeferrableSurface {
    public final Surface surface;
    public final Size size;
    public final int format;
    public final FutureUtils.Settable terminationFuture = new FutureUtils.Settable();

    public ImmediateSurface(Surface surface, Size size, int format) {
        this.surface = surface;
        this.size = size;
        this.format = format;
    }

    public void close() {
        terminationFuture.set(null);
    }
}
