package unnamed;

import android.util.Size;
import android.view.Surface;

/**
 * CameraX's SurfaceViewImplementation.SurfaceRequestCallback: the surface request waiting for the
 * SurfaceView's surface, the size it asks for, and whether a surface of that size is there.
 */
public final class SurfaceViewImpl {
    public final SurfaceViewOwner owner;
    public CallEvent request;
    public SurfaceCallback callback;
    public Size size;
    public Size currentSize;
    public boolean sizeChanged;
    public boolean pending;

    public SurfaceViewImpl(SurfaceViewOwner owner) {
        this.owner = owner;
    }

    // A request still waiting from before is dropped: it gets no surface.
    public void prepare() {
        if (request != null) {
            request.complete();
            request = null;
        }
    }

    public boolean isSurfaceValid() {
        Surface surface = owner.surfaceView.getHolder().getSurface();
        return surface != null && surface.isValid() && !sizeChanged && size != null && size.equals(currentSize);
    }
}
