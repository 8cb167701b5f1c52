package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * CameraX's SurfaceRequest: a use case's request for a surface of the given resolution. The
 * provider answers with a surface; the listener hears, on its executor, once the camera is done
 * with it.
 */
public final class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public Executor resultExecutor;
    public ValueConsumer resultListener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, ValueConsumer listener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = listener;
    }

    // The camera no longer draws to the surface; its provider may release it.
    public void markSurfaceReleased() {
        ValueConsumer listener = resultListener;
        if (listener != null) {
            resultExecutor.execute(() -> listener.accept(surface));
        }
    }
}
