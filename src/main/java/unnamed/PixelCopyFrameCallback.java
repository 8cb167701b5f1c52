/*
 * Runs on a Choreographer frame to start a PixelCopy of a 4 by 1 pixel region of the request's
 * surface. The result goes to a PixelCopyResultListener along with the generation and the surface
 * size read at this moment. If the scheduler cannot attach the request yet, another frame is
 * scheduled instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Choreographer;
import android.view.PixelCopy;

public final class PixelCopyFrameCallback
implements Choreographer.FrameCallback {
    public final SurfaceFrameScheduler copyHolder;
    public final FrameRequest request;

    public PixelCopyFrameCallback(SurfaceFrameScheduler copyHolder, FrameRequest request) {
        this.copyHolder = copyHolder;
        this.request = request;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Clears the scheduler's reference to this callback, which has now fired.
        this.copyHolder.frameCallback = null;
        if (!this.copyHolder.canAttach(this.request)) {
            this.copyHolder.scheduleFrame();
            return;
        }
        // Read before the copy starts, so the listener receives the value current at request time.
        long generation = this.copyHolder.generation;
        CaptureSurfaceView surface = (CaptureSurfaceView)this.request.surface;
        int width = surface.getWidth();
        int height = surface.getHeight();
        // Counts the attempt and marks it in flight before the request is made.
        this.request.copyCount++;
        this.request.copyPending = true;
        Bitmap bitmap = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        try {
            PixelCopy.request(surface, new Rect(0, 0, 4, 1), bitmap, new PixelCopyResultListener(this.request, bitmap, this.copyHolder, generation, width, height), this.copyHolder.mainHandler);
            return;
        }
        catch (RuntimeException runtimeException) {
            bitmap.recycle();
            this.request.copyPending = false;
            this.copyHolder.detach(null);
            return;
        }
    }
}
