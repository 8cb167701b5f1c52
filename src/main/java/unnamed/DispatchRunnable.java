/*
 * Defers one action to a later run. It carries up to five untyped arguments and a case number, and
 * run() casts them to the types that case expects. Depending on the case, it answers a
 * trust-anchor request, finishes a photo capture, forwards a barcode event to a stream sink, or
 * calls a static helper on the WebRTC handlers. The six-argument constructor fills every field,
 * while the three-argument one leaves arg3 to arg5 null. The caller must put objects of the
 * matching types in the matching slots, or run() throws ClassCastException.
 */
package unnamed;

import com.valsaza.webrtc.GetUserMediaImpl;
import com.valsaza.webrtc.MethodCallHandlerImpl;
import com.valsaza.webrtc.audio.LocalAudioTrack;
import com.peldetia.im_app.ChatPhotoNative;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStream;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public final class DispatchRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    /**
     * Selects the branch in run(); the value 4 has no case of its own and falls to default, like
     * any other unlisted value.
     */
    public final int caseId;

    public DispatchRunnable(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int caseId) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    // Case 5 (mobile_scanner's event channel): arg1 is the type 13 MultiHandler, arg2 the event.
    public DispatchRunnable(Object arg1, int caseId, Object arg2) {
        this(arg1, arg2, null, null, null, caseId);
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                Throwable error = (Throwable) this.arg1;
                TrustAnchorSource anchorSource = (TrustAnchorSource) this.arg2;
                EventSink eventSink = (EventSink) this.arg3;
                MethodResult result = (MethodResult) this.arg4;
                byte[] anchors = (byte[]) this.arg5;
                // The anchor bytes are returned only when no error occurred and the source's
                // channel is still the very same object as the captured sink; this is a reference
                // comparison, not equals().
                if (error != null || anchorSource.channel != eventSink) {
                    result.error("trust", "Cannot read device trust anchors", null);
                    return;
                }
                result.success(anchors);
                return;
            }
            case 1: {
                ObjectRef pendingKey = (ObjectRef) this.arg1;
                ObjectRef imageHolder = (ObjectRef) this.arg2;
                CameraController cameraController = (CameraController) this.arg3;
                CameraSession sessionRef = (CameraSession) this.arg4;
                ObjectRef holder = (ObjectRef) this.arg5;
                Long k = (Long) pendingKey.value;
                boolean accepted = false;
                // The image is handed over only if both the image and the native key are present,
                // the controller is in the foreground with camera permission, and this session is
                // still the active one.
                if (imageHolder.value != null && k != null && cameraController.foreground && cameraController.hasCameraPermission() && cameraController.isActiveSession(sessionRef)) {
                    RequestSlotManager sessionRegistry2 = cameraController.sessionRegistry;
                    RequestKey requestKey = sessionRef.key;
                    long n = k;
                    // Holding the registry lock makes the check (key is primary, key is the
                    // secondary, no token set) and the claim of the token a single step for every
                    // thread that also locks this registry.
                    synchronized (sessionRegistry2) {
                        if (sessionRegistry2.isPrimary(requestKey) && sessionRegistry2.secondary == requestKey && sessionRegistry2.token == null) {
                            // A key of zero or below is rejected with IllegalArgumentException
                            // instead of being stored as the token.
                            if (n <= 0L) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            sessionRegistry2.token = k;
                            accepted = true;
                            sessionRegistry2.active = true;
                            sessionRegistry2.secondary = null;
                        }
                    }
                }
                sessionRef.handle = null;
                // A captured image that was not handed over must be freed natively
                if (!accepted && k != null) {
                    ChatPhotoNative.INSTANCE.release(k);
                }
                // The secondary slot for this key is released whether the handoff succeeded or
                // not.
                cameraController.sessionRegistry.releaseSecondary(sessionRef.key);
                // If the session is no longer active, the pending result is failed through the
                // controller and nothing below runs.
                if (!cameraController.isActiveSession(sessionRef)) {
                    CameraController.failPendingResult(sessionRef);
                    return;
                }
                // The result is taken and cleared before closeSession runs, so the session holds
                // no pending result during the close.
                MethodResult pendingResult = sessionRef.captureResult;
                sessionRef.captureResult = null;
                String message = (String) holder.value;
                // The close reason is the holder's message, or "captured" when it is null.
                cameraController.closeSession(sessionRef, message == null ? "captured" : message, false);
                if (accepted) {
                    if (pendingResult != null) {
                        pendingResult.success(imageHolder.value);
                    }
                } else if (pendingResult != null) {
                    String reason = (String) holder.value;
                    // On failure the error code is the holder's message, or "cancelled" when it is
                    // null.
                    pendingResult.error(reason == null ? "cancelled" : reason, "Photo could not be captured", null);
                }
                return;
            }
            case 2: {
                GetUserMediaImpl.i((GetUserMediaImpl) this.arg1, (MediaStream) this.arg2, (AudioTrack) this.arg3, (String) this.arg4, (LocalAudioTrack) this.arg5);
                return;
            }
            case 3: {
                GetUserMediaImpl.h((GetUserMediaImpl) this.arg1, (VideoCapturer) this.arg2, (VideoSource) this.arg3, (SurfaceTextureHelper) this.arg4, (String) this.arg5);
                return;
            }
            case 5: {
                // The barcode event reaches Dart only while a listener is attached; otherwise it is
                // dropped.
                StreamSinkImpl sink = (StreamSinkImpl) ((MultiHandler) this.arg1).payload;
                if (sink != null) {
                    sink.success(this.arg2);
                }
                return;
            }
            // Any caseId other than 0 to 3 and 5 lands here.
            default: {
                MethodCallHandlerImpl.c((MethodCallHandlerImpl) this.arg1, (String) this.arg2, (String) this.arg3, (VideoTrack) this.arg4, (String) this.arg5);
                return;
            }
        }
    }
}
