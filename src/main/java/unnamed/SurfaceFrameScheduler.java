package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Tracks a [SurfaceView] through its holder callbacks and posts a frame callback
 * for the pending request only while the surface is in a usable state.
 */
public final class SurfaceFrameScheduler implements SurfaceHolder.Callback, HostListener {

    // Current SurfaceView we're tracking
    public CaptureSurfaceView surfaceView;

    // Generation counter to detect stale operations
    public long generation;

    // Current pending frame request
    public FrameRequest pendingRequest;

    // Request to attach once current request completes
    public FrameRequest activeRequest;

    // Frame callback for choreographer
    public PixelCopyFrameCallback frameCallback;

    // Whether scheduling is disabled
    public boolean destroyed;

    // Handler for posting work to the main thread
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Checks that nothing changed since a frame callback was posted.
     */
    public static final boolean isStillValid(long generation, SurfaceFrameScheduler scheduler, FrameRequest request, int width, int height) {
        // All four must hold. A generation bump from a surface callback or a view swap, a lost
        // readiness, or a resize since posting makes the callback stale.
        return generation == scheduler.generation
                && scheduler.canAttach(request)
                && width == ((CaptureSurfaceView) request.surface).getWidth()
                && height == ((CaptureSurfaceView) request.surface).getHeight();
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onChange() {
        // Host changes are handed to the main looper rather than handled inline.
        mainHandler.post(this::scheduleFrame);
    }

    /**
     * Attaches a new frame request, replacing any existing request.
     *
     * @param request The frame request to attach
     */
    public final void attach(final FrameRequest request) {
        // A destroyed scheduler or a false condition completes the request with null at once
        // instead of attaching it.
        if (!destroyed) {
            ValueSource condition = (ValueSource) request.condition;
            CaptureSurfaceView newView = (CaptureSurfaceView) request.surface;

            // Check if condition is still valid
            if ((Boolean) condition.get()) {
                SurfaceView current = surfaceView;

                // Handle surface view change
                if (current != newView) {
                    if (current != null) {
                        SurfaceHolder holder = current.getHolder();
                        if (holder != null) {
                            // The callback moves with the tracked view, so holder events of the
                            // old view stop reaching this scheduler.
                            holder.removeCallback(this);
                        }
                    }

                    // Update surface view and register callback
                    surfaceView = newView;

                    // Registering on the new holder and then bumping generation makes frame
                    // callbacks posted for the previous view stale.
                    newView.getHolder().addCallback(this);

                    // Increment generation for new surface
                    generation++;
                }

                // Update pending request
                pendingRequest = request;

                // Register with the host
                ((RenderHost) request.host).listeners.add(this);

                // Schedule the frame
                scheduleFrame();
                return;
            }
        }

        // Cancel request if scheduler is destroyed or the condition no longer holds
        ((RequestCompleter) request.completer).complete(null);
    }

    /**
     * Detaches the current frame request and reattaches an active request if present.
     *
     * @param outcome The outcome the request is completed with
     */
    public final void detach(final CaptureOutcome outcome) {
        // With no pending request there is nothing to complete, so the outcome is dropped.
        FrameRequest request = pendingRequest;
        if (request == null) {
            return;
        }

        // Cancel frame callback
        PixelCopyFrameCallback callback = frameCallback;
        if (callback != null) {
            // The posted callback is removed first, so no frame runs for a request that is being
            // completed.
            Choreographer.getInstance().removeFrameCallback(callback);
        }
        frameCallback = null;

        // Unregister from the host
        ((RenderHost) request.host).listeners.remove(this);
        // Both request fields are cleared before complete runs, so a completer that calls attach
        // or detach sees an idle scheduler.
        pendingRequest = null;

        FrameRequest activeRequest = this.activeRequest;
        this.activeRequest = null;

        // Complete request with outcome
        ((RequestCompleter) request.completer).complete(outcome);

        // Reattach active request if present
        if (activeRequest != null) {
            // The queued request is attached only after the previous one has completed. It may
            // itself complete at once with null if its condition no longer holds.
            attach(activeRequest);
        }
    }

    /**
     * Checks whether a frame can be taken for the request now.
     *
     * @param request The request to check
     * @return true if the surface is ready
     */
    public final boolean canAttach(final FrameRequest request) {
        if (destroyed) {
            return false;
        }

        ValueSource condition = (ValueSource) request.condition;
        // Width must be at least 4, and the holder's surface frame must match the view size. A
        // view that is mid-resize or partly transparent is not captured.
        final CaptureSurfaceView surface = (CaptureSurfaceView) request.surface;

        // Check condition, host and surface state
        return (Boolean) condition.get()
                && ((RenderHost) request.host).isReady
                && surface.isAttachedToWindow()
                && surface.getHolder().getSurface().isValid()
                && surface.getAlpha() == 1.0f
                && surface.getWidth() >= 4
                && surface.getHeight() > 0
                && surface.getHolder().getSurfaceFrame().width() == surface.getWidth()
                && surface.getHolder().getSurfaceFrame().height() == surface.getHeight();
    }

    /**
     * Schedules the next frame capture if conditions are met.
     */
    public final void scheduleFrame() {
        FrameRequest request = pendingRequest;

        // At most one frame callback is outstanding. A call made while one is posted does nothing.
        if (request == null || request.disposed || this.frameCallback != null) {
            return;
        }

        // A false condition or a destroyed scheduler ends the request with a null outcome.
        if (!(Boolean) ((ValueSource) request.condition).get() || destroyed) {
            detach(null);
            return;
        }

        // A surface that is not ready yet leaves the request pending. Surface callbacks call
        // scheduleFrame again later.
        if (!canAttach(request)) {
            return;
        }

        final PixelCopyFrameCallback frameCallback = new PixelCopyFrameCallback(
                this, request);

        // Schedule frame with choreographer
        Choreographer.getInstance().postFrameCallback(frameCallback);
        this.frameCallback = frameCallback;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size or format change makes posted callbacks stale through generation, then scheduling
        // is tried again.
        generation++;
        scheduleFrame();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        generation++;
        scheduleFrame();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Only posted callbacks become stale here. The request stays pending and nothing is
        // scheduled while the surface is gone.
        generation++;
    }
}
