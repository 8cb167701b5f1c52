/*
 * Defers one call so that it can be posted to a thread or an executor and run later. An integer
 * kind, fixed at construction, selects which branch of run() executes, and that branch casts the
 * stored target and argument to the types it expects. The branches are unrelated to each other.
 * They cover camera capture results, scanner and map replies sent through method results, offline
 * map region callbacks, copying a socket stream, and drawing a logo and attribution onto a map
 * snapshot before encoding it as PNG. Some branches hand further work to a task executor, wrapped
 * in another dispatch runnable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.widget.TextView;

import com.valsaza.webrtc.MethodCallHandlerImpl;
import com.valsaza.webrtc.record.MediaRecorderImpl;
import com.peldetia.im_app.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.maplibre.android.log.Logger;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;
import org.maplibre.android.snapshotter.MapSnapshot;
import org.maplibre.android.snapshotter.MapSnapshotter;

/**
 * Works as a small dispatch table. Each instance carries one callback and its single argument.
 * Because the fields are final and run() only reads them, one instance can be posted more than
 * once and repeats the same call each time.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). The values 0 to 28 have their own cases, and any other value
     * falls to the default branch, which handles a final capture result.
     */
    public final int kind;
    /**
     * Receiver or first operand of the deferred call. Its runtime type must match what the chosen
     * kind casts it to, or run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Second operand. Some kinds accept null here, for example kinds 1 and 7, while others
     * dereference it directly.
     */
    public final Object argument;

    /**
     * The parameter order is target, kind, argument, which differs from the field order, so
     * callers must pass the kind second.
     */
    public DispatchRunnable2(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The default label sits in the middle of the switch, but Java still tries every explicit
        // case first, so its position changes nothing. A break inside a case ends run() just as
        // return does.
        switch (this.kind) {
            case 28: {
                // Kind 28 delivers a postview bitmap for a capture request.
                final ProcessingRequest processingRequest = (ProcessingRequest) this.target;
                final Bitmap bitmap = (Bitmap) this.argument;
                Log2.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + processingRequest.id);
                final RequestWithCallback captureState = processingRequest.captureState;
                // Must run on the main thread. The finished flag read next is only consistent
                // there.
                ThreadUtils.checkMainThread();
                // Once the capture state is finished, a late postview bitmap is dropped without
                // being forwarded.
                if (captureState.finished) {
                    break;
                }
                final TaskExecutor mTaskExecutor = captureState.executor;
                // The bitmap is not handled here. It is passed to the executor's pool inside an
                // IndexedRunnable of kind 6, so the callback runs on a pool thread rather than the
                // main thread.
                mTaskExecutor.pool.execute(new IndexedRunnable(mTaskExecutor, 6, bitmap));
                return;
            }
            case 27: {
                ((ConfigEventSender) this.target).session.slotPool.dispatch((CallEvent) this.argument);
                return;
            }
            case 26: {
                ((EventCallback) this.target).handle((CallEvent) this.argument);
                return;
            }
            case 25: {
                ((ErrorListener) this.target).onError((String) this.argument);
                return;
            }
            case 24: {
                ((RegionObserver) this.target).onStatusChanged((OfflineRegionStatus) this.argument);
                return;
            }
            case 23: {
                ((RegionObserver) this.target).onError((OfflineRegionError) this.argument);
                return;
            }
            case 22: {
                // Kind 22 completes the deletion of an offline region.
                final OfflineRegion offlineRegion = (OfflineRegion) this.target;
                final OfflineRegion.OfflineRegionDeleteCallback offlineRegionDeleteCallback = (OfflineRegion.OfflineRegionDeleteCallback) this.argument;
                // The region is deactivated before the delete callback fires, and it is finalized
                // only after that callback returns, so the callback still sees a region that has
                // not been finalized.
                offlineRegion.b.deactivate();
                offlineRegionDeleteCallback.onDelete();
                offlineRegion.finalize();
                return;
            }
            case 21: {
                final OfflineManager offlineManager = (OfflineManager) this.target;
                final SuccessCallback successCallback = (SuccessCallback) this.argument;
                // Deactivation comes before the success callback, as in the region delete path
                // above.
                offlineManager.a_2.deactivate();
                successCallback.onSuccess();
                return;
            }
            case 20: {
                final ErrorCallback errorCallback = (ErrorCallback) this.target;
                final String errorMessage = (String) this.argument;
                errorCallback.onError(errorMessage);
                return;
            }
            case 19: {
                // Kind 19 pumps bytes one way, from the pipe's source socket into the socket
                // passed as the argument, until the source reports end of stream.
                final SocketPipe socketPipe = (SocketPipe) this.target;
                final Socket socket = (Socket) this.argument;
                try {
                    final InputStream inputStream = socketPipe.source.getInputStream();
                    final OutputStream outputStream = socket.getOutputStream();
                    // A 64 KiB buffer. Each read may return fewer bytes, and only the count
                    // actually read is written.
                    final byte[] buffer = new byte[65536];
                    while (true) {
                        final int read = inputStream.read(buffer);
                        // A read of -1 means the source has closed its side, which ends the copy
                        // normally.
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                }
                catch (IOException ex) {}
                finally {
                    // Runs after both a clean end of stream and an IOException, which is
                    // swallowed, so the pipe is closed exactly once on every path out of the loop.
                    socketPipe.close();
                }
                return;
            }
            case 18: {
                final TimedActionQueue timedActionQueue = (TimedActionQueue) this.target;
                final String key = (String) this.argument;
                // Kind 18 drops the entry stored under the given key from the timed action queue.
                timedActionQueue.remove(key);
                return;
            }
            case 17: {
                // Kind 17 turns a failure into a method-result error. Here the exception is the
                // target and the result is the argument, the reverse of most other kinds.
                final MethodResult methodResult = (MethodResult) this.argument;
                final Exception ex2 = (Exception) this.target;
                // The checks run in order and the first match decides the code. Any exception that
                // matches none of the three types gets the generic code.
                if (ex2 instanceof AlreadyStartedException) {
                    methodResult.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", (Object) null);
                    return;
                }
                if (ex2 instanceof CameraException) {
                    methodResult.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", (Object) null);
                    return;
                }
                if (ex2 instanceof NoCameraException) {
                    methodResult.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", (Object) null);
                    return;
                }
                methodResult.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", (Object) null);
                return;
            }
            case 16: {
                ((MethodResult) this.target).success((Object)MapBuilder.build(new KeyValue("textureId", ((CameraState) this.argument).textureId), new KeyValue("size", MapBuilder.build(new KeyValue("width", ((CameraState) this.argument).width), new KeyValue("height", ((CameraState) this.argument).height))), new KeyValue("naturalDeviceOrientation", ((CameraState) this.argument).naturalDeviceOrientation), new KeyValue("handlesCropAndRotation", ((CameraState) this.argument).handlesCropAndRotation), new KeyValue("sensorOrientation", ((CameraState) this.argument).sensorOrientation), new KeyValue("currentTorchState", ((CameraState) this.argument).currentTorchState), new KeyValue("numberOfCameras", ((CameraState) this.argument).numberOfCameras), new KeyValue("cameraDirection", ((CameraState) this.argument).cameraDirection)));
                return;
            }
            case 15: {
                final ScannerHandler scannerHandler = (ScannerHandler) this.target;
                final String errorMessage = (String) this.argument;
                // Kind 15 fails the pending scanner call with the given message. Each call is
                // answered at most once, because the field is cleared afterwards.
                final MethodResult pendingResult = scannerHandler.pendingResult;
                if (pendingResult != null) {
                    pendingResult.error("MOBILE_SCANNER_BARCODE_ERROR", errorMessage, (Object) null);
                }
                // The field is cleared even when nothing was pending, so a second error with no
                // new request is ignored.
                scannerHandler.pendingResult = null;
                return;
            }
            case 14: {
                final ScannerHandler scannerHandler2 = (ScannerHandler) this.target;
                final List list = (List) this.argument;
                // Kind 14 is the success counterpart of kind 15. It answers with name "barcode"
                // and the barcode list as data, then clears the pending result in the same way.
                final MethodResult pendingResult2 = scannerHandler2.pendingResult;
                if (pendingResult2 != null) {
                    pendingResult2.success((Object)MapBuilder.build(new KeyValue("name", "barcode"), new KeyValue("data", list)));
                }
                scannerHandler2.pendingResult = null;
                return;
            }
            case 13: {
                MethodCallHandlerImpl.o((MethodCallHandlerImpl) this.target, (String) this.argument);
                return;
            }
            case 12: {
                final Surface surface = (Surface) this.target;
                final SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // Kind 12 releases the Surface before the SurfaceTexture it was built on.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 11: {
                final Metadata metadata = (Metadata) this.target;
                final UpdateObserver updateObserver = (UpdateObserver) this.argument;
                // Kind 11 passes the metadata to the observer.
                updateObserver.onUpdate(metadata);
                return;
            }
            case 10: {
                MediaRecorderImpl.a((MediaRecorderImpl) this.target, (Runnable) this.argument);
                return;
            }
            case 9: {
                // Kind 9 reports that a snapshot failed. It acts only while a request is stored in
                // field e.
                final MapSnapshotter mapSnapshotter = (MapSnapshotter) this.target;
                final String errorMessage = (String) this.argument;
                final SnapshotRequest request = mapSnapshotter.e;
                if (request == null) {
                    break;
                }
                // Detaches the snapshotter from the map before replying. Both request fields are
                // then cleared, so a later callback for the same snapshot stops at its null check.
                request.map.activeSnapshotter = null;
                request.result.error("SNAPSHOT_ERROR", errorMessage, null);
                mapSnapshotter.d = null;
                mapSnapshotter.e = null;
                return;
            }
            case 8: {
                // Kind 8 decorates a finished snapshot and returns it as PNG bytes. It acts only
                // while a request is stored in field d.
                final MapSnapshotter mapSnapshotter2 = (MapSnapshotter) this.target;
                final MapSnapshot value = (MapSnapshot) this.argument;
                if (mapSnapshotter2.d == null) {
                    break;
                }
                final Bitmap bitmap = value.getBitmap();
                // The canvas draws straight into the snapshot's own bitmap. The logo and
                // attribution therefore change the bitmap that is encoded at the end.
                final Canvas canvas = new Canvas(bitmap);
                final Context context = mapSnapshotter2.a;
                // the density is truncated to an int before scaling
                final int dpToPx = (int) context.getResources().getDisplayMetrics().density * 4;
                final Drawable drawable = context.getResources().getDrawable(R.drawable.maplibre_logo_icon, null);
                Bitmap logoIcon;
                if (drawable != null) {
                    final int intrinsicWidth = drawable.getIntrinsicWidth();
                    final int intrinsicHeight = drawable.getIntrinsicHeight();
                    if (drawable instanceof BitmapDrawable) {
                        final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        if (bitmapDrawable.getBitmap() == null) {
                            Failures.fail("bitmap is null");
                            return;
                        }
                        // The drawable's bitmap is reused as it is when its size equals the
                        // intrinsic size. Otherwise a filtered copy scaled to the intrinsic width
                        // and height is made.
                        logoIcon = intrinsicWidth == bitmapDrawable.getBitmap().getWidth()
                                && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()
                                ? bitmapDrawable.getBitmap()
                                : Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth,
                                intrinsicHeight, true);
                    } else {
                        // render the drawable into a bitmap, then restore its bounds
                        final Rect bounds = drawable.getBounds();
                        final int left = bounds.left;
                        final int top = bounds.top;
                        final int right = bounds.right;
                        final int bottom = bounds.bottom;
                        logoIcon = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                        drawable.draw(new Canvas(logoIcon));
                        drawable.setBounds(left, top, right, bottom);
                    }
                } else {
                    logoIcon = null;
                }
                // Acts as a null check. It throws NullPointerException before any layout work when
                // no logo drawable was obtained.
                logoIcon.getClass();
                final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // The division is done in int before it is widened to float. For example, a screen
                // 1080 pixels wide and a snapshot 540 pixels wide give 2.0.
                final float scaleW = displayMetrics.widthPixels / bitmap.getWidth();
                final float scaleH = displayMetrics.heightPixels / bitmap.getHeight();
                final float scaledWidth = logoIcon.getWidth() / scaleW;
                final float scaledHeight = logoIcon.getHeight() / scaleH;
                // Works out to 2 divided by the larger of the two screen-to-snapshot ratios.
                // Example: a 1080x1920 screen with a 540x960 snapshot gives ratios of 2 and 2, so
                // the scale is 1.0. With a 270x480 snapshot the ratios are 4 and 4, which gives
                // 0.5, and that is then raised to 0.6.
                float logoScale = Math.min(scaledWidth / logoIcon.getWidth(), scaledHeight / logoIcon.getHeight()) * 2.0f;
                if (logoScale > 1.0f) {
                    logoScale = 1.0f;
                }
                else if (logoScale < 0.6f) {
                    logoScale = 0.6f;
                }
                final Matrix matrix = new Matrix();
                // The same uniform scale is applied to both the logo icon and the helmet image
                // below, so the two candidates stay proportional to each other.
                matrix.postScale(logoScale, logoScale);
                final Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.maplibre_logo_helmet, null);
                final Bitmap scaledLogo = Bitmap.createBitmap(logoIcon, 0, 0, logoIcon.getWidth(), logoIcon.getHeight(), matrix, true);
                // These getClass calls act as null checks on the scaled bitmaps.
                scaledLogo.getClass();
                final Bitmap bitmap2 = Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(), decodeResource.getHeight(), matrix, true);
                bitmap2.getClass();
                // Builds two attribution views with the same logo scale. The boolean selects the
                // variant that the candidates using the full width rely on.
                final TextView attributionView = mapSnapshotter2.a(value, false, logoScale);
                final TextView attributionViewAlt = mapSnapshotter2.a(value, true, logoScale);
                final float padding = dpToPx;
                final SnapshotLayout snapshotLayout = new SnapshotLayout();
                snapshotLayout.snapshotBitmap = bitmap;
                snapshotLayout.logo = scaledLogo;
                snapshotLayout.helmet = bitmap2;
                snapshotLayout.attribution = attributionView;
                snapshotLayout.attributionAlt = attributionViewAlt;
                snapshotLayout.padding = padding;
                // candidates are tried in order; the first one that fits the snapshot wins
                final LogoCandidate[] candidates = new LogoCandidate[] {
                        new LogoCandidate(0),
                        new LogoCandidate(1),
                        new LogoCandidate(5),
                        new LogoCandidate(6),
                        new LogoCandidate(2),
                        new LogoCandidate(4),
                        new LogoCandidate(3)
                };
                // Candidate 6 has no case of its own and takes the default branch. Candidate 3
                // always produces a placement, and because it is tried last, the loop always ends
                // with a placement that is not null.
                final Iterator<LogoCandidate> iterator = Arrays.asList(candidates).iterator();
                LogoPlacement logoPlacement = null;
                while (iterator.hasNext()) {
                    switch (iterator.next().kind) {
                        case 0: {
                            // logo with attribution, within 80% of the width
                            final Bitmap logo = snapshotLayout.logo;
                            final float logoWidth = logo.getWidth();
                            final float margin = snapshotLayout.padding;
                            final TextView attribution = snapshotLayout.attribution;
                            // The width needed is attribution + padding + (2 * padding + logo).
                            // Example: 300 + 8 + (16 + 100) = 424, which fits a snapshot 540
                            // pixels wide because 540 * 8 / 10 = 432.
                            final float needed = attribution.getMeasuredWidth() + margin + (margin * 2.0f + logoWidth);
                            final Bitmap snapshotBitmap = snapshotLayout.snapshotBitmap;
                            // The 80% limit uses int arithmetic, so it rounds down. A width of 541
                            // also gives 432.
                            if (needed <= snapshotBitmap.getWidth() * 8 / 10) {
                                logoPlacement = new LogoPlacement(logo, SnapshotLayout.computePosition(snapshotBitmap, attribution, margin), false);
                                break;
                            }
                            logoPlacement = null;
                            break;
                        }
                        case 1: {
                            // logo with alternate attribution, within the full width
                            final Bitmap logo = snapshotLayout.logo;
                            final float logoWidth = logo.getWidth();
                            final float margin = snapshotLayout.padding;
                            final TextView attribution = snapshotLayout.attributionAlt;
                            final float needed = attribution.getMeasuredWidth() + margin + (margin * 2.0f + logoWidth);
                            final Bitmap snapshotBitmap = snapshotLayout.snapshotBitmap;
                            if (needed <= snapshotBitmap.getWidth()) {
                                // The last constructor argument records that the alternate
                                // attribution view was measured, so drawing later uses the same
                                // view.
                                logoPlacement = new LogoPlacement(logo, SnapshotLayout.computePosition(snapshotBitmap, attribution, margin), true);
                                break;
                            }
                            logoPlacement = null;
                            break;
                        }
                        case 2: {
                            // attribution only, within 80% of the width
                            final TextView attribution = snapshotLayout.attribution;
                            final float attributionWidth = attribution.getMeasuredWidth();
                            final float margin = snapshotLayout.padding;
                            final Bitmap snapshotBitmap = snapshotLayout.snapshotBitmap;
                            // Without a logo, only the padding on both sides is added to the
                            // attribution width.
                            if (attributionWidth + margin + margin <= snapshotBitmap.getWidth() * 8 / 10) {
                                logoPlacement = new LogoPlacement(null, SnapshotLayout.computePosition(snapshotBitmap, attribution, margin), false);
                                break;
                            }
                            logoPlacement = null;
                            break;
                        }
                        case 3:
                            // neither logo nor attribution
                            logoPlacement = new LogoPlacement(null, null, false);
                            break;
                        case 4: {
                            // alternate attribution only, within the full width
                            final TextView attribution = snapshotLayout.attributionAlt;
                            final float attributionWidth = attribution.getMeasuredWidth();
                            final float margin = snapshotLayout.padding;
                            final Bitmap snapshotBitmap = snapshotLayout.snapshotBitmap;
                            if (attributionWidth + margin + margin <= snapshotBitmap.getWidth()) {
                                logoPlacement = new LogoPlacement(null, SnapshotLayout.computePosition(snapshotBitmap, attribution, margin), true);
                                break;
                            }
                            logoPlacement = null;
                            break;
                        }
                        case 5: {
                            // helmet with attribution, within 80% of the width
                            final Bitmap helmet = snapshotLayout.helmet;
                            final float helmetWidth = helmet.getWidth();
                            final float margin = snapshotLayout.padding;
                            final TextView attribution = snapshotLayout.attribution;
                            final float needed = attribution.getMeasuredWidth() + margin + (margin * 2.0f + helmetWidth);
                            final Bitmap snapshotBitmap = snapshotLayout.snapshotBitmap;
                            if (needed <= snapshotBitmap.getWidth() * 8 / 10) {
                                logoPlacement = new LogoPlacement(helmet, SnapshotLayout.computePosition(snapshotBitmap, attribution, margin), false);
                                break;
                            }
                            logoPlacement = null;
                            break;
                        }
                        default: {
                            // helmet with alternate attribution, within the full width
                            final float logoWidth = snapshotLayout.helmet.getWidth();
                            final float margin = snapshotLayout.padding;
                            final TextView attribution = snapshotLayout.attributionAlt;
                            final float needed = attribution.getMeasuredWidth() + margin + (margin * 2.0f + logoWidth);
                            final Bitmap snapshotBitmap = snapshotLayout.snapshotBitmap;
                            if (needed <= snapshotBitmap.getWidth()) {
                                logoPlacement = new LogoPlacement(snapshotLayout.helmet, SnapshotLayout.computePosition(snapshotBitmap, attribution, margin), true);
                                break;
                            }
                            logoPlacement = null;
                            break;
                        }
                    }
                    // Stops at the first candidate that produces a placement. Candidates after it
                    // are never evaluated.
                    if (logoPlacement != null) {
                        break;
                    }
                }
                // Copied into the layout so that the drawing step picks the attribution view that
                // matches the one measured.
                snapshotLayout.useAlt = logoPlacement.useAlt;
                if (value.isShowLogo()) {
                    final Bitmap snapshotBitmap = value.getBitmap();
                    final Bitmap logo = logoPlacement.logo;
                    if (logo != null) {
                        // The logo sits at the bottom left. x is the padding, and y leaves dpToPx
                        // pixels below the logo.
                        canvas.drawBitmap(logo, padding, snapshotBitmap.getHeight() - logo.getHeight() - dpToPx, null);
                    }
                }
                if (value.isShowAttribution()) {
                    final PointF attributionOrigin = logoPlacement.attributionOrigin;
                    if (attributionOrigin != null) {
                        // save and restore confine the translation to the attribution, so anything
                        // drawn later is not shifted.
                        canvas.save();
                        canvas.translate(attributionOrigin.x, attributionOrigin.y);
                        TextView textView;
                        if (snapshotLayout.useAlt) {
                            textView = snapshotLayout.attributionAlt;
                        }
                        else {
                            textView = snapshotLayout.attribution;
                        }
                        textView.draw(canvas);
                        canvas.restore();
                    }
                    else {
                        // Reached when the chosen placement has no attribution position, which
                        // happens with candidate 3. The sources are then only logged, together
                        // with the snapshot size.
                        final Bitmap bitmap3 = value.getBitmap();
                        final int snapshotWidth = bitmap3.getWidth();
                        final int snapshotHeight = bitmap3.getHeight();
                        final String attributions = CollectionUtils.join(value.getAttributions(), null, 63);
                        Logger.e("Mbgl-MapSnapshotter",
                                StringBuilders.of("Could not generate attribution for snapshot size: ", snapshotWidth, " x ",
                                snapshotHeight,
                                ". You are required to provide your own attribution for the used sources: ")
                                .append(attributions).toString());
                    }
                }
                final SnapshotRequest request = mapSnapshotter2.d;
                request.map.activeSnapshotter = null;
                final Bitmap bitmap4 = value.getBitmap();
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap4.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                request.result.success(byteArrayOutputStream.toByteArray());
                // Both request fields are cleared after the reply, as in the error path.
                mapSnapshotter2.d = null;
                mapSnapshotter2.e = null;
                return;
            }
            default: {
                // Handles any kind without its own case, treating the pair as a final capture
                // result.
                final ProcessingRequest processingRequest2 = (ProcessingRequest) this.target;
                final ImageProxy imageProxy = (ImageProxy) this.argument;
                Log2.debug("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + processingRequest2.id);
                final RequestWithCallback captureState2 = processingRequest2.captureState;
                ThreadUtils.checkMainThread();
                if (captureState2.finished) {
                    // A finished request still receives the image, which is closed here so that
                    // its buffer is released instead of being leaked.
                    imageProxy.close();
                    return;
                }
                // The capture result must already be done. If the final image arrives before the
                // captured callback, the check fails with the message shown.
                Failures.checkState("onImageCaptured() must be called before onFinalResult()", captureState2.result.isDone());
                // The state is marked complete before the image is handed to the pool as a
                // DispatchRunnable3 of kind 7.
                captureState2.complete();
                final TaskExecutor mTaskExecutor2 = captureState2.executor;
                mTaskExecutor2.pool.execute(new DispatchRunnable3(mTaskExecutor2, 7, imageProxy));
                return;
            }
            case 7: {
                // Kind 7 runs two optional runnables, the target first, and skips either one when
                // it is null.
                final Runnable runnable2 = (Runnable) this.target;
                final Runnable runnable3 = (Runnable) this.argument;
                if (runnable2 != null) {
                    runnable2.run();
                }
                if (runnable3 != null) {
                    runnable3.run();
                    return;
                }
                return;
            }
            case 6: {
                final MapStorageBridge bridge = (MapStorageBridge) this.target;
                final BooleanCallback booleanCallback = (BooleanCallback) this.argument;
                // Kind 6 marks the bridge as disposed before it reports true, so the callback
                // already sees the disposed state.
                bridge.disposed = true;
                booleanCallback.onResult(Boolean.TRUE);
                return;
            }
            case 5: {
                final MapStorageBridge bridge = (MapStorageBridge) this.target;
                final MethodResult methodResult2 = (MethodResult) this.argument;
                // remove returns true only if this result was still registered. Any other path
                // that removes the same result first keeps it from being answered twice.
                if (bridge.listeners.remove(methodResult2)) {
                    methodResult2.error("storageUnavailable", "Map storage space could not be read", (Object) null);
                    return;
                }
                break;
            }
            case 4: {
                final Map.Entry entry = (Map.Entry) this.target;
                final LiveDataResult result2 = (LiveDataResult) this.argument;
                // Kind 4 delivers a stored result to the listener that is the entry's key. The
                // entry's value is not used.
                final Listener listener = (Listener)entry.getKey();
                // Throws NullPointerException when the result is null, before the listener is
                // called.
                result2.getClass();
                listener.accept(result2.value);
                return;
            }
            case 3: {
                final ValueSourceHolder resultHolder = (ValueSourceHolder) this.target;
                final Listener listener2 = (Listener) this.argument;
                // Kind 3 delivers the current value to one listener. Nothing happens while the
                // source holds no result yet.
                final LiveDataResult result3 = (LiveDataResult) resultHolder.source.get();
                if (result3 != null) {
                    listener2.accept(result3.value);
                    return;
                }
                break;
            }
            case 2: {
                final SetHolder setHolder = (SetHolder) this.target;
                final HeldTaskRequest requestState = (HeldTaskRequest) this.argument;
                final Set<Object> set = new HashSet<>();
                if (setHolder != null) {
                    set.addAll(setHolder.items);
                }
                requestState.holder.getClass();
                return;
            }
            case 1: {
                // Kind 1 releases the target first, then the argument when one is given. The
                // target must not be null.
                final Releasable releasable = (Releasable) this.target;
                final Releasable releasable2 = (Releasable) this.argument;
                releasable.release();
                if (releasable2 != null) {
                    releasable2.release();
                    return;
                }
                break;
            }
            case 0: {
                ((CallbackDispatcher) this.target).dispatch((Result)this.argument);
            }
        }
    }
}
