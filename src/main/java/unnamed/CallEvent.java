package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A camera surface request as it is handed to an EventCallback (CameraX's SurfaceRequest role):
 * the consumer provides the surface that frames are drawn into, of the requested size. The
 * stand-in camera draws no frames into it, so the surface and its result listener are not kept.
 */
public class CallEvent {
    public final Size size;
    // The dynamic range the consumer asked for; a 10-bit HDR one is drawn from YUV input.
    public DynamicRangeInfo settings = new DynamicRangeInfo(DynamicRangeInfo.ENCODING_SDR, 8);
    public final PendingFuture resultFuture = new PendingFuture();

    public CallEvent(Size size) {
        this.size = size;
    }

    public void provideSurface(Surface surface, Executor executor, ValueConsumer listener) {
    }

    // The request is over: no surface is coming for it any more.
    public void complete() {
    }
}
