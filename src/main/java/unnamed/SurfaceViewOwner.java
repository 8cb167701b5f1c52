package unnamed;

import android.view.SurfaceView;

/** CameraX's SurfaceViewImplementation: the SurfaceView that previews draw into. */
public final class SurfaceViewOwner {
    public final SurfaceView surfaceView;

    public SurfaceViewOwner(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }
}
