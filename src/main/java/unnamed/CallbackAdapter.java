/*
 * Adapts one object to five callback roles: matching views by class, caching camera images whose
 * capture has settled, attaching a future's completer, forwarding video frames and answering a
 * power-saver method call. The constructor stores a single target, and each role casts it to its
 * own type. So an instance works only for the role whose cast fits the object it was built with,
 * and any other call fails with ClassCastException.
 */
package unnamed;

import android.os.PowerManager;
import android.util.Log;
import android.view.View;

import java.util.ArrayDeque;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

public final class CallbackAdapter implements FutureResolver, CallHandler, VideoSink, ViewMatcher, ImageAvailableListener {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public boolean matches(View v) {
        // The target must be a Class array; an empty array matches nothing, and the first class
        // the view is an instance of ends the scan.
        for (Class<?> c : (Class<?>[]) target) {
            if (c.isInstance(v)) return true;
        }
        return false;
    }

    @Override
    public void onImageAvailable(ImageSource imageSource) {
        CaptureHolder holder = (CaptureHolder) target;

        try {
            // A null result means no image is ready, so the method returns without touching the
            // cache.
            ImageProxy image = imageSource.acquireLatestImage();
            if (image == null) {
                return;
            }

            ImageMetadataCache cacheMetadataResult = holder.cache;
            ImageInfo info = image.getImageInfo();
            CaptureMetadata metadata = null;
            if (info instanceof CaptureImageInfo) {
                metadata = ((CaptureImageInfo) info).metadata;
            }
            // Autofocus must be locked or passively focused, and exposure and white balance must
            // both be converged; for example, passive focus with converged exposure but white
            // balance still searching gets the image closed and dropped.
            if (metadata == null
                    || metadata.getAfState() != AfState.LOCKED_FOCUSED && metadata.getAfState() != AfState.PASSIVE_FOCUSED
                    || metadata.getAeState() != AeState.CONVERGED
                    || metadata.getAwbState() != AwbState.CONVERGED) {
                // Images without converged focus, exposure and white balance are not cached.
                // The callback must be present here.
                ((ImageReadyCallback) cacheMetadataResult.callback).getClass();
                image.close();
                return;
            }

            Object imageToClose = null;
            synchronized (cacheMetadataResult.lock) {
                // Keep at most three images, newest first
                if (((ArrayDeque<ImageProxy>) cacheMetadataResult.images).size() >= 3) {
                    // With three images held, the oldest is removed before the new one goes to the
                    // front, so the deque never grows past three.
                    imageToClose = cacheMetadataResult.removeOldest();
                }

                ((ArrayDeque<ImageProxy>) cacheMetadataResult.images).addFirst(image);
            }

            // An image evicted from the full cache is closed when a callback is set.
            if (((ImageReadyCallback) cacheMetadataResult.callback != null) && (imageToClose != null)) {
                ((ImageProxy) imageToClose).close();
            }
        } catch (IllegalStateException e) {
            // IllegalStateException from anywhere in the body is swallowed, and the message is
            // logged only when error logging is enabled.
            if (Log2.isErrorEnabled()) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        FallbackFuture settableFutureWithFallback = (FallbackFuture) target;
        settableFutureWithFallback.completer = completer;
        return "SettableFuture hashCode: " + settableFutureWithFallback.hashCode();
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        VideoSource.b((VideoSource) target, videoFrame);
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodResult methodResultHandle) {
        ThemeEffectsPlugin channelHandler = (ThemeEffectsPlugin) target;
        // Only readPowerSave is answered; a missing power manager or any runtime failure replies
        // with error code powerStateUnavailable, and every other method name replies
        // notImplemented.
        if (StringFunctions.areEqual(methodCall.method, "readPowerSave")) {
            try {
                PowerManager powerManager = channelHandler.powerManager;
                if (powerManager == null) {
                    throw new IllegalStateException("Power manager unavailable");
                }
                boolean powerSaverEnabled = powerManager.isPowerSaveMode();
                ((ChannelReply) methodResultHandle).success(powerSaverEnabled);
            } catch (RuntimeException error) {
                ((ChannelReply) methodResultHandle).error("powerStateUnavailable", "Unable to read power saver state", null);
            }
        } else {
            ((ChannelReply) methodResultHandle).notImplemented();
        }
    }
}
