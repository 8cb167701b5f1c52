/*
 * A single Runnable that carries up to three untyped arguments plus a type code and, when run,
 * casts them as that code dictates to perform one deferred callback step. The steps cover
 * finishing offline map region calls, reporting a TLS request outcome, starting a cancellable
 * request, routing an error or event, handing a surface request to a surface view, measuring free
 * space under a theme path, and rendering a video frame. Which object sits in which slot is fixed
 * per case, so a mismatched code and argument set fails with ClassCastException only when run()
 * executes.
 */
package unnamed;

import android.os.Handler;
import android.os.StatFs;
import android.util.Size;

import com.peldetia.im_app.MainActivity;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionStatus;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class CallbackTask implements Runnable {
    /**
     * Selects the switch branch in run(): codes 0 to 10 have their own cases, and any other value
     * falls through to the video frame renderer.
     */
    public final int type;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The type code is the last parameter; the three objects are stored exactly as given and only
     * cast later in run().
     */
    public CallbackTask(Object first, Object second, Object third, int type) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0: {
                OfflineManager manager = (OfflineManager) first;
                ErrorCallback callback = (ErrorCallback) second;
                OfflineRegion[] regions = (OfflineRegion[]) third;
                // The manager's a_2 is deactivated before the callback receives the regions, so
                // the callback runs after that state change.
                manager.a_2.deactivate();
                callback.onMerge(regions);
                break;
            }
            case 1: {
                OfflineRegion region = (OfflineRegion) first;
                OfflineRegion.OfflineRegionDeleteCallback callback = (OfflineRegion.OfflineRegionDeleteCallback) second;
                String message = (String) third;
                // The region's d flag is cleared and b deactivated before the error is reported,
                // so the callback sees the region already reset.
                region.d = false;
                region.b.deactivate();
                callback.onError(message);
                break;
            }

            case 2: {
                OfflineRegion region = (OfflineRegion) first;
                OfflineRegionStatusListener listener = (OfflineRegionStatusListener) second;
                String message = (String) third;
                region.b.deactivate();
                listener.onError(message);
                break;
            }

            case 3: {
                OfflineRegion region = (OfflineRegion) first;
                OfflineRegionStatusListener listener = (OfflineRegionStatusListener) second;
                OfflineRegionStatus status = (OfflineRegionStatus) third;
                region.b.deactivate();
                listener.onStatus(status);
                break;
            }

            case 4: {
                OfflineRegion region = (OfflineRegion) first;
                byte[] metadata = (byte[]) second;
                ErrorListener listener = (ErrorListener) third;
                // The metadata is stored on the region before the listener is told, so a listener
                // that reads region.f sees the new bytes.
                region.f = metadata;
                listener.onUpdate(metadata);
                break;
            }

            case 5: {
                Throwable error = (Throwable) first;
                MethodResult result = (MethodResult) second;
                // Failures from a CompletableFuture stage arrive wrapped in CompletionException,
                // so the wrapper is peeled off to inspect the real cause; if that cause is null,
                // the branch below treats it as success and reports third.
                if (error instanceof CompletionException) {
                    error = ((CompletionException) error).getCause();
                }
                if (error == null) {
                    result.success(third);
                }
                else {
                    // A TlsException supplies its own error code and message, while any other
                    // failure is reported under the generic "tls" code with a fixed message.
                    if (error instanceof TlsException) {
                        TlsException tlsError = (TlsException) error;
                        result.error(
                                tlsError.code,
                                tlsError.getMessage(),
                                null);
                    }
                    else {
                        result.error("tls", "Public resource TLS or protocol failed", null);
                    }
                }

                break;
            }

            case 6: {
                RequestState state = (RequestState) first;
                RequestAction action = (RequestAction) second;
                CompletableFuture future = (CompletableFuture) third;
                try {
                    // Checking cancellation before perform means a request cancelled while queued
                    // never runs its action.
                    if (state.cancelled.get()) {
                        throw RequestState.cancelledError();
                    }
                    action.perform(future);
                }
                catch (TlsException e) {
                    future.completeExceptionally(e);
                }
                catch (RuntimeException | LinkageError e) {
                    future.completeExceptionally(RequestState.unexpectedError());
                }

                break;
            }

            case 7: {
                PendingRequest request = (PendingRequest) first;
                String code = (String) second;
                String message = (String) third;
                // A null request is skipped, so the error is dropped without a report.
                if (request != null) {
                    request.error(code, message, null);
                }
                break;
            }

            case 8: {
                ((EventDispatcher) first).dispatch(((EventRecord) second), ((Map.Entry) third));
                break;
            }

            case 9: {
                SurfaceViewHolder holder = (SurfaceViewHolder) first;
                CallEvent event = (CallEvent) second;
                SurfaceCallback callback = (SurfaceCallback) third;
                SurfaceViewImpl impl = holder.impl;
                impl.prepare();
                // If the view already has a pending flag set, the flag is consumed and the
                // incoming event is completed with a null result instead of being stored.
                if (impl.pending) {
                    impl.pending = false;
                    event.complete();
                    event.resultFuture.set(null);
                } else {
                    // Otherwise the request, its callback and its size are kept on the view, and
                    // sizeChanged is reset for this new request.
                    impl.request = event;
                    impl.callback = callback;
                    Size size = event.size;
                    impl.size = size;
                    impl.sizeChanged = false;
                    // With no valid surface yet, the holder is asked for a fixed size matching the
                    // request, for example 1280 by 720, and the request waits for that surface to
                    // be created.
                    if (!impl.isSurfaceValid()) {
                        Log2.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        impl.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }

                }
                break;
            }

            case 10: {
                ThemeWorker bootstrap = (ThemeWorker) first;
                Handler handler = bootstrap.mainHandler;
                String path = (String) second;
                MethodResult result = (MethodResult) third;
                try {
                    // A null files directory, a rejected theme path or a StatFs failure all throw
                    // inside this try, and each is answered through the error task instead of a
                    // byte count.
                    File filesDir = bootstrap.activity.getFilesDir();
                    Objects.requireNonNull(filesDir);
                    File file = ThemePathValidator.resolveThemePath(filesDir, path, new PathCheck(27));
                    long availableBytes = new StatFs(file.getPath()).getAvailableBytes();
                    // The answer is posted to the main handler, so the MethodResult is completed
                    // on that handler's thread rather than on the one running this task.
                    handler.post(new ResultTask(bootstrap, result, availableBytes, 3));
                }
                catch (Exception e) {
                    handler.post(new DispatchRunnable3(bootstrap, 9, result));
                }

                break;
            }

            default: {
                VideoFileRenderer.d(((VideoFileRenderer) first), ((VideoFrame.I420Buffer) second), ((VideoFrame) third));
                break;
            }
        }
    }
}
