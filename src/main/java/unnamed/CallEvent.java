package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A camera surface request as it is handed to an EventCallback (CameraX's SurfaceRequest role):
 * the consumer provides the surface that frames are drawn into, of the requested size. The
 * result listener hears, on its executor, once the camera is done with the surface.
 */
public class CallEvent {
    public final Size size;
    // The dynamic range the consumer asked for; a 10-bit HDR one is drawn from YUV input.
    public DynamicRangeInfo settings = new DynamicRangeInfo(DynamicRangeInfo.ENCODING_SDR, 8);
    public final PendingFuture resultFuture = new PendingFuture();
    public Surface surface;
    public Executor resultExecutor;
    public ValueConsumer resultListener;
    public boolean completed;

    public CallEvent(Size size) {
        this.size = size;
    }

    public void provideSurface(Surface surface, Executor executor, ValueConsumer listener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = listener;
    }

    // The request is over: no surface is coming for it any more.
    public void complete() {
        completed = true;
    }
}
