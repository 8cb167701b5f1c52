package unnamed;

import android.graphics.Bitmap;
import android.view.PixelCopy;

/**
 * The end of one 4x1 PixelCopy of the engine's surface: pixels that the request's matcher accepts
 * complete it; otherwise the next frame is probed, up to MAX_COPIES copies.
 */
public final class PixelCopyResultListener implements PixelCopy.OnPixelCopyFinishedListener {
    // Dart confirms a buffer it has drawn; a frame that still lacks the markers after this many
    // probes is not going to show them.
    public static final int MAX_COPIES = 8;

    public final FrameRequest request;
    public final Bitmap bitmap;
    public final SurfaceFrameScheduler scheduler;
    public final long generation;
    public final int width;
    public final int height;

    public PixelCopyResultListener(FrameRequest request, Bitmap bitmap, SurfaceFrameScheduler scheduler,
            long generation, int width, int height) {
        this.request = request;
        this.bitmap = bitmap;
        this.scheduler = scheduler;
        this.generation = generation;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        request.copyPending = false;
        if (scheduler.pendingRequest != request) {
            bitmap.recycle();
            return;
        }
        // A newer request waits for this copy to end; it takes over now.
        if (scheduler.activeRequest != null) {
            bitmap.recycle();
            scheduler.detach(null);
            return;
        }
        if (copyResult != PixelCopy.SUCCESS || !SurfaceFrameScheduler.isStillValid(generation, scheduler, request, width, height)) {
            bitmap.recycle();
            scheduler.scheduleFrame();
            return;
        }
        int[] pixels = new int[4];
        bitmap.getPixels(pixels, 0, 4, 0, 0, 4, 1);
        bitmap.recycle();
        if ((Boolean) request.matcher.convert(pixels)) {
            scheduler.detach(new CaptureOutcome(pixels));
        } else if (request.copyCount >= MAX_COPIES) {
            scheduler.detach(null);
        } else {
            scheduler.scheduleFrame();
        }
    }
}
