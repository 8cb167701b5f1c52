/*
 * Deferred action that stores a target and up to three arguments and, when run, performs the
 * action picked by kind. Cases 0 and 1 pass their arguments to AnyThreadResult.a and
 * AnyThreadSink.b. The other cases forward camera capture callbacks and method-result errors, run
 * storage cleanup, finish incoming share tasks, close cached descriptor streams and release a
 * preview surface. Case 2 and case 7 do their work on the thread that runs this task, then post a
 * follow-up task to a Handler. For case 7 that follow-up is a kind 8 DispatchTask built from the
 * same arguments.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.OperationCanceledException;
import android.os.ParcelFileDescriptor;
import android.view.Surface;

import com.valsaza.webrtc.utils.AnyThreadResult;
import com.valsaza.webrtc.utils.AnyThreadSink;
import com.peldetia.im_app.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class DispatchTask implements Runnable {
    /**
     * Picks the branch in run; any value other than 0 to 9 reaches the default branch, which casts
     * target to TexturePreview.
     */
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * kind is the last parameter even though it is the first field; case 7 relies on this order
     * when it builds its kind 8 follow-up.
     */
    public DispatchTask(Object target, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        // Starts true and is cleared only by case 2 and case 6.
        boolean success = true;
        switch (kind) {
            case 0:
                AnyThreadResult.a((AnyThreadResult) target, (String) arg1, (String) arg2, arg3);
                return;
            case 1:
                AnyThreadSink.b((AnyThreadSink) target, (String) arg1, (String) arg2, arg3);
                return;
            case 2:
                StorageCleaner storageCleaner = (StorageCleaner) target;
                Handler handler = (Handler) arg1;
                PrivacyLockController controller = (PrivacyLockController) arg2;
                MethodResult result = (MethodResult) arg3;
                // Any Exception from the cleanup is caught and turned into success false. The
                // outcome goes to a CleanupResultTask posted to handler, so the result is
                // delivered on that handler's thread.
                try {
                    storageCleaner.cleanExternalRoots();
                } catch (Exception e) {
                    success = false;
                }
                handler.post(new CleanupResultTask(success, controller, result));
                return;
            case 3:
                ((CaptureCallbackForwarder) target).callback.onCaptureCompleted((CameraCaptureSession) arg1, (CaptureRequest) arg2, (TotalCaptureResult) arg3);
                return;
            case 4:
                ((CaptureCallbackForwarder) target).callback.onCaptureFailed((CameraCaptureSession) arg1, (CaptureRequest) arg2, (CaptureFailure) arg3);
                return;
            case 5:
                ResultRelay relay = (ResultRelay) target;
                String code = (String) arg1;
                String message = (String) arg2;
                Object details = arg3;
                relay.result.error(code, message, details);
                return;
            case 6:
                IncomingShareHandler incomingShareHandler = (IncomingShareHandler) target;
                ShareTask task = (ShareTask) arg1;
                ObjectRef outcome = (ObjectRef) arg2;
                ObjectRef payload = (ObjectRef) arg3;
                // remove returns true only while the task is still in activeTasks, so a task that
                // was already removed delivers nothing here.
                if (incomingShareHandler.activeTasks.remove(task)) {
                    // outcome.value holds the Exception from the share work or null on success,
                    // and payload.value holds the produced value.
                    Exception failure = (Exception) outcome.value;
                    CopyKind shareKind = task.kind;
                    ArrayList completions = task.requests;
                    // Thumbnail tasks never report an error; every pending request gets success,
                    // carrying payload.value or null.
                    if (shareKind == CopyKind.THUMBNAIL) {
                        incomingShareHandler.refreshSettings();
                        // A thumbnail is only delivered while it still belongs to the current state and is cached.
                        if (failure == null) {
                            Number stateId = task.expiresAt;
                            if (stateId != null) {
                                ShareState state = incomingShareHandler.state;
                                long expectedId = stateId.longValue();
                                // Example: with state.enabled true, state.generation 5 and
                                // expiresAt 5, the payload is delivered only if the registry finds
                                // task.id. If generation has moved to 6, or state is disabled,
                                // every request receives null.
                                if (state.enabled && state.generation == expectedId) {
                                    String key = task.id;
                                    // A null id is treated the same as an entry missing from the
                                    // registry.
                                    if ((key != null ? ShareRuntime.registry.find(key) : null) == null) {
                                        success = false;
                                    }
                                } else {
                                    success = false;
                                }
                            } else {
                                success = false;
                            }
                        } else {
                            success = false;
                        }
                        int size = completions.size();
                        for (int i = 0; i < size; i++) {
                            Object completion = completions.get(i);
                            ((PendingRequest) completion).success(success ? payload.value : null);
                        }
                        return;
                    }
                    // On success for other kinds, each pending request receives the same
                    // payload.value.
                    if (failure == null) {
                        int size2 = completions.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            Object completion = completions.get(i2);
                            ((PendingRequest) completion).success(payload.value);
                        }
                        return;
                    }
                    int size3 = completions.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        Object completion = completions.get(i3);
                        ((PendingRequest) completion).error(((failure instanceof ShareException) || (failure instanceof OperationCanceledException)) ? "CANCELLED" : failure instanceof ShareTooLargeException ? "TOO_LARGE" : failure instanceof IllegalArgumentException ? "INVALID_SOURCE" : failure instanceof SecurityException ? "SOURCE_UNAVAILABLE" : "READ_FAILED", "Unable to process incoming share", null);
                    }
                    return;
                }
                return;
            case 7:
                MainActivity mainActivity = (MainActivity) target;
                PendingFlag doneFlag = (PendingFlag) arg1;
                PendingCounter pendingRef = (PendingCounter) arg2;
                CompletionCallback callback = (CompletionCallback) arg3;
                // Set to false if any close throws; every stream is still tried, so one failure
                // does not leave the rest open.
                PendingFlag closedCleanly = new PendingFlag();
                closedCleanly.value = true;
                LinkedHashMap linkedHashMap = mainActivity.cachedChannels;
                LinkedHashMap linkedHashMap2 = mainActivity.pendingCalls;
                for (ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream : (Collection<ParcelFileDescriptor.AutoCloseOutputStream>) linkedHashMap.values()) {
                    try {
                        autoCloseOutputStream.close();
                    } catch (Exception e) {
                        closedCleanly.value = false;
                    }
                }
                // The map is cleared even after a failed close, so a stream whose close threw is
                // dropped, not kept for a retry.
                linkedHashMap.clear();
                for (ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream : (Collection<ParcelFileDescriptor.AutoCloseInputStream>) linkedHashMap2.values()) {
                    try {
                        autoCloseInputStream.close();
                    } catch (Exception e) {
                        closedCleanly.value = false;
                    }
                }
                linkedHashMap2.clear();
                // The clean-close flag becomes the target and the original three arguments pass
                // through unchanged, so reportResult runs on the main handler's thread.
                mainActivity.mainHandler.post(new DispatchTask(closedCleanly, doneFlag, pendingRef, callback, 8));
                return;
            case 8:
                // The flag's value is passed last, so the report says whether every stream closed
                // without an exception.
                MainActivity.reportResult((PendingFlag) arg1, (PendingCounter) arg2, (CompletionCallback) arg3, ((PendingFlag) target).value);
                return;
            case 9:
                ((MethodResult) target).error((String) arg1, (String) arg2, arg3);
                return;
            default:
                // Surface release for a texture preview: the pending completer is finished and
                // cleared, then the surface is released.
                TexturePreview preview = (TexturePreview) target;
                Surface surface = (Surface) arg1;
                ListenableResult surfaceRequest = (ListenableResult) arg2;
                CallEvent callEvent = (CallEvent) arg3;
                Log2.debug("TextureViewImpl", "Safe to release surface.");
                FutureCompleter completer = preview.completer;
                // The completer is completed with null and then cleared, so a later run finds null
                // and does not complete it again.
                if (completer != null) {
                    completer.set(null);
                    preview.completer = null;
                }
                surface.release();
                // surfaceRequest and callEvent are cleared only if they are still the objects this
                // task captured; a newer request stored since then is left in place.
                if (preview.surfaceRequest == surfaceRequest) {
                    preview.surfaceRequest = null;
                }
                if (preview.callEvent == callEvent) {
                    preview.callEvent = null;
                    return;
                }
                return;
        }
    }
}
