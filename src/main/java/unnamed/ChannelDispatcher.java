/*
 * Routes calls from many callback interfaces to one wrapped target object, choosing the behaviour
 * by the integer kind fixed at construction. Flutter method calls arrive at onMethodCall, which
 * checks argument maps strictly (exact key counts, typed values, validated tokens) and forwards
 * them to camera, location, notification, call, privacy-lock, incoming-share, location-sharing or
 * public-resource handlers, turning IllegalArgumentException and RuntimeException into channel
 * error codes. Other entry points cover barcode frame analysis with throttling, reflective object
 * creation, input-method content commits, future completers for camera shutdown, key-event
 * replies, zoom and image-available callbacks. Instances also build further instances of this
 * class: analyzeImage creates a kind 22 one as the scan success listener, and camera shutdown
 * creates a kind 2 one to store a deinit completer. Each method casts target to the type its kind
 * expects, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;
import com.peldetia.im_app.ChatPhotoNative;
import com.peldetia.im_app.LocationSharingService;

import io.flutter.view.TextureRegistry;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only some interface methods read kind. apply, applyVoid, commitContent, handleKeyEventResult,
 * onComplete, onFailure, setZoom and handle cast target directly, so they work only on instances
 * built with the matching target type.
 */
public final class ChannelDispatcher implements MethodCallHandler, AsyncTransform, EventConsumer, PendingApplier, KeyEventReply, ValueFunction, ObjectConstructor, FutureResolver, ScanCompleteListener, EventCallback, FailureListener, ImageAvailableListener, ZoomSuggestionOptions.ZoomCallback {
    // Selects which behaviour this instance provides for the wrapped target.
    public final int kind;
    /**
     * Holds all the state the dispatcher acts on. Its runtime type must match what the chosen kind
     * casts to: for example, kind 5 needs a CameraController, kind 6 a LocationPlugin, kind 12 an
     * IncomingShareHandler and kind 19 a MessageNotifier.
     */
    public final Object target;

    /**
     * Serves kind 5 camera calls. The three photo methods are handled first and are keyed by a
     * photo handle, so they never need a sessionToken. For all other methods the token is parsed
     * before the method name is looked at. Argument problems are answered with invalidArguments,
     * and any other RuntimeException is answered with cameraUnavailable.
     */
    private void handleCameraCall(MethodCall methodCall, MethodResultHandle methodResultHandle) {
        CameraController handler = (CameraController) this.target;
        String str = methodCall.method;
        try {
            Object arguments = methodCall.arguments;
            // A missing or non-Map argument is invalid here. The notification and share handlers
            // differ: they fall back to an empty map instead.
            Map map2 = arguments instanceof Map ? (Map) arguments : null;
            if (map2 == null) {
                throw new IllegalArgumentException();
            }
            if (Intrinsics.areEqual(str, "releasePhoto")) {
                // releasePhoto accepts only the single key handle, so any extra key fails this
                // size check.
                if (map2.size() != 1) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                Long handle = CameraController.parseHandle(map2.get("handle"));
                // When tryAcquire returns null, no native resource is released, but success is
                // still reported to the caller.
                Long nativeHandle = handler.sessionRegistry.tryAcquire(handle);
                if (nativeHandle != null) {
                    ChatPhotoNative.INSTANCE.release(nativeHandle);
                }
                ((MethodResult) methodResultHandle).success(null);
                return;
            }
            if (Intrinsics.areEqual(str, "exportPhoto")) {
                // exportPhoto and exportPhotoBytes pass the whole map on unchanged. Their own key
                // checks and the answer to the result are left to the controller.
                handler.processFile(map2, (MethodResult) methodResultHandle);
                return;
            }
            if (Intrinsics.areEqual(str, "exportPhotoBytes")) {
                handler.processBytes(map2, (MethodResult) methodResultHandle);
                return;
            }
            ArgPattern tokenPattern = RequestSlotManager.TAG;
            // The token is parsed before the switch, so an exception thrown here applies to every
            // non-photo method, including unknown names that would otherwise get notImplemented.
            String asString = SessionTokens.parse(map2.get("sessionToken"));
            if (str != null) {
                switch (str) {
                    case "open": {
                        // open expects exactly sessionToken and viewId. viewId must arrive as an
                        // Integer, so any other numeric type is rejected as invalid.
                        if (map2.size() != 2) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        Object viewId = map2.get("viewId");
                        Integer num = viewId instanceof Integer ? (Integer) viewId : null;
                        if (num == null) {
                            throw new IllegalArgumentException();
                        }
                        handler.openCamera(asString, num, (MethodResult) methodResultHandle);
                        return;
                    }
                    case "switchLens":
                        if (map2.size() != 1) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        handler.switchCamera(asString, (MethodResult) methodResultHandle);
                        return;
                    // close tears down the current session only when its token equals the one
                    // given. A close carrying an older token therefore leaves a newer session
                    // running. Success is answered in every case.
                    case "close": {
                        if (map2.size() != 1) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        CameraSession session = handler.session;
                        if (session != null) {
                            if (!Intrinsics.areEqual(session.key.sessionToken, asString)) {
                                session = null;
                            }
                            if (session != null) {
                                handler.closeSession(session, "cancelled", false);
                            }
                        }
                        ((MethodResult) methodResultHandle).success(null);
                        return;
                    }
                    case "capture":
                        if (map2.size() != 1) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        handler.takePicture(asString, (MethodResult) methodResultHandle);
                        return;
                    default:
                        break;
                }
            }
            ((MethodResult) methodResultHandle).notImplemented();
        } catch (IllegalArgumentException unused) {
            ((MethodResult) methodResultHandle).error("invalidArguments", "Invalid camera arguments", null);
        } catch (RuntimeException unused2) {
            ((MethodResult) methodResultHandle).error("cameraUnavailable", "Camera is unavailable", null);
        }
    }

    /**
     * Serves kind 6 location calls. The method name is switched on its hashCode and then confirmed
     * with equals, so an unmatched or colliding name falls through to notImplemented. locate and
     * cancelLocate take only a requestToken, which IdValidator.requireHexId checks. openMap needs
     * provider, latitude, longitude and name.
     */
    private void handleLocationCall(MethodCall methodCall, MethodResultHandle methodResultHandle) {
        LocationPlugin handler = (LocationPlugin) this.target;
        try {
            Object arguments = methodCall.arguments;
            Map map2 = arguments instanceof Map ? (Map) arguments : null;
            if (map2 == null) {
                throw new IllegalArgumentException();
            }
            String method = methodCall.method;
            if (method != null) {
                int hashCode = method.hashCode();
                if (hashCode != -2024610196) {
                    if (hashCode != -1263211854) {
                        if (hashCode == -1097461934 && method.equals("locate")) {
                            if (map2.size() != 1) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            ArgPattern tokenPattern = LocationCache.idFormat;
                            // The result handle is passed to locate, and nothing is answered here.
                            // The plugin is left to complete it.
                            handler.locate(IdValidator.requireHexId(map2.get("requestToken")), (MethodResult) methodResultHandle);
                            return;
                        }
                    } else if (method.equals("openMap")) {
                        MapProviderCompanion companion = MapProvider.Companion;
                        Object provider = map2.get("provider");
                        MapProvider parse = MapProviderCompanion.parse(provider);
                        // openMap takes exactly four keys. Latitude and longitude may be any
                        // Number, so an Integer 48 becomes 48.0 for the destination. The name must
                        // be a String.
                        if (map2.size() != 4) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        Object latitude = map2.get("latitude");
                        Number number = latitude instanceof Number ? (Number) latitude : null;
                        if (number == null) {
                            throw new IllegalArgumentException();
                        }
                        double doubleValue = number.doubleValue();
                        Object longitude = map2.get("longitude");
                        Number number2 = longitude instanceof Number ? (Number) longitude : null;
                        if (number2 == null) {
                            throw new IllegalArgumentException();
                        }
                        double doubleValue2 = number2.doubleValue();
                        Object nameArg = map2.get("name");
                        String name = nameArg instanceof String ? (String) nameArg : null;
                        if (name == null) {
                            throw new IllegalArgumentException();
                        }
                        handler.openMap(parse, new MapDestination(doubleValue, doubleValue2, name), (MethodResult) methodResultHandle);
                        return;
                    }
                } else if (method.equals("cancelLocate")) {
                    if (map2.size() != 1) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    ArgPattern tokenPattern = LocationCache.idFormat;
                    String requireHexId2 = IdValidator.requireHexId(map2.get("requestToken"));
                    // Only a pending request whose first element equals the token is finished with
                    // cancelled. A different or absent request is left untouched, and success is
                    // answered either way.
                    CameraCaptureNode pending = handler.pendingRequest;
                    if (pending != null) {
                        if (!Intrinsics.areEqual((String) pending.first, requireHexId2)) {
                            pending = null;
                        }
                        if (pending != null) {
                            handler.finishWithError(pending, "cancelled");
                        }
                    }
                    ((MethodResult) methodResultHandle).success(null);
                    return;
                }
            }
            ((MethodResult) methodResultHandle).notImplemented();
        } catch (IllegalArgumentException unused) {
            ((MethodResult) methodResultHandle).error("invalidArguments", "Invalid location arguments", null);
        } catch (RuntimeException unused2) {
            ((MethodResult) methodResultHandle).error("serviceUnavailable", "Location action is unavailable", null);
        }
    }

    /**
     * Serves kind 19 message-notification calls. State lives in the notifier's PendingTapStore:
     * the bound runtime key, a background flag, a visibilityGeneration counter, a pending tap and
     * a shown entry. Calls that carry a runtimeToken act only when it matches the bound runtime,
     * and generation checks ignore updates older than the last one accepted. Bad arguments become
     * INVALID_ARG, and other runtime failures become NOTIFICATION_UNAVAILABLE.
     */
    private void handleNotificationCall(MethodCall methodCall, MethodResultHandle methodResultHandle) {
        MessageNotifier dtVar = (MessageNotifier) this.target;
        PendingTapStore pendingTapStore = dtVar.pendingTapStore;
        try {
            Object arguments = methodCall.arguments;
            Map map2 = arguments instanceof Map ? (Map) arguments : null;
            if (map2 == null) {
                // A missing or non-Map argument becomes an empty map. This lets the argument-free
                // calls (takePendingTap, requestPermissionOnce, openSettings) work with null,
                // while keyed calls pass null values to the validators.
                map2 = EmptyMap.INSTANCE;
            }
            String method = methodCall.method;
            if (method != null) {
                switch (method) {
                    case "takePendingTap": {
                        TapData ct;
                        // While privacyLock returns true, the stored tap is neither returned nor
                        // cleared, so a later call can still take it. Otherwise the tap is handed
                        // out once and cleared, which makes this a take-once read.
                        if ((Boolean) pendingTapStore.privacyLock.invoke()) {
                            ct = null;
                        } else {
                            ct = pendingTapStore.pendingTap;
                            pendingTapStore.pendingTap = null;
                        }
                        ((MethodResult) methodResultHandle).success(ct != null ? ct.toMap() : null);
                        return;
                    }
                    case "setBackground": {
                        ArgPattern idPattern = LocalAiValidator.ID_PATTERN;
                        String requireNonEmptyString = LocalAiValidator.requireNonEmptyString(map2.get("runtimeToken"));
                        Object background = map2.get("background");
                        Boolean bool = background instanceof Boolean ? (Boolean) background : null;
                        if (bool == null) {
                            throw new IllegalArgumentException();
                        }
                        boolean booleanValue = bool.booleanValue();
                        long longValue = LocalAiValidator.requireMinLong(0L, map2.get("visibilityGeneration"));
                        RuntimeKey runtimeState2 = pendingTapStore.runtime;
                        boolean z = false;
                        // The update is applied only for the bound token and a generation not
                        // older than the stored one. Equal generations are accepted. For example,
                        // with 5 stored, a call with 4 is ignored, while 5 or 6 is applied and
                        // stored.
                        if (Intrinsics.areEqual(runtimeState2 != null ? runtimeState2.runtimeToken : null, requireNonEmptyString) && longValue >= pendingTapStore.visibilityGeneration) {
                            pendingTapStore.visibilityGeneration = longValue;
                            pendingTapStore.background = booleanValue;
                            if (!booleanValue) {
                                pendingTapStore.pendingShown = null;
                            }
                            z = true;
                        }
                        // Returning to the foreground clears the shown entry and cancels the
                        // posted notification. Going to the background leaves any notification in
                        // place.
                        if (z && !booleanValue) {
                            dtVar.cancelNotification();
                        }
                        ((MethodResult) methodResultHandle).success(null);
                        return;
                    }
                    case "cancel": {
                        ArgPattern idPattern = LocalAiValidator.ID_PATTERN;
                        String requireNonEmptyString2 = LocalAiValidator.requireNonEmptyString(map2.get("runtimeToken"));
                        long longValue2 = LocalAiValidator.requireMinLong(0L, map2.get("visibilityGeneration"));
                        RuntimeKey runtimeState3 = pendingTapStore.runtime;
                        String roleId;
                        // roleId is taken only from a runtime bound with the same token. Otherwise
                        // the cancel ends as a successful no-op, before conversationId, seq or
                        // conversationEpoch are checked at all.
                        if (runtimeState3 != null) {
                            if (!runtimeState3.runtimeToken.equals(requireNonEmptyString2)) {
                                runtimeState3 = null;
                            }
                            roleId = runtimeState3 != null ? runtimeState3.roleId : null;
                        } else {
                            roleId = null;
                        }
                        if (roleId == null) {
                            ((MethodResult) methodResultHandle).success(null);
                            return;
                        }
                        // conversationId is checked against the bound role, and seq (when present)
                        // against that conversation id. A seq without conversationEpoch is
                        // rejected, but an epoch without seq is allowed. An epoch must be at least
                        // 1.
                        String str = LocalAiValidator.requireLocalAiId(map2.get("conversationId"), roleId);
                        String a = map2.containsKey("seq") ? LocalAiValidator.requirePrefixedId(map2.get("seq"), str) : null;
                        Long l = map2.containsKey("conversationEpoch") ? Long.valueOf(LocalAiValidator.requireMinLong(1L, map2.get("conversationEpoch"))) : null;
                        if (a != null && l == null) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // cancelMatching decides whether something pending matched. The system
                        // notification is cancelled only when it reports true.
                        if (dtVar.pendingTapStore.cancelMatching(requireNonEmptyString2, longValue2, str, a, l)) {
                            dtVar.cancelNotification();
                        }
                        ((MethodResult) methodResultHandle).success(null);
                        return;
                    }
                    case "bindRuntime": {
                        ArgPattern idPattern = LocalAiValidator.ID_PATTERN;
                        String requireNonEmptyString3 = LocalAiValidator.requireNonEmptyString(map2.get("runtimeToken"));
                        String accountScope = LocalAiValidator.requireString(map2.get("accountScope"));
                        String roleId = LocalAiValidator.requireNumericString(map2.get("roleId"));
                        // Binding always replaces the runtime key and resets background to false,
                        // the generation to 0 and the shown entry, then cancels any notification.
                        // This happens even when the same key is bound again, unlike the call
                        // notifier of kind 1.
                        RuntimeKey runtimeState5 = new RuntimeKey(requireNonEmptyString3, accountScope, roleId);
                        pendingTapStore.runtime = runtimeState5;
                        pendingTapStore.background = false;
                        pendingTapStore.visibilityGeneration = 0L;
                        pendingTapStore.pendingShown = null;
                        dtVar.cancelNotification();
                        ((MethodResult) methodResultHandle).success(null);
                        return;
                    }
                    case "show": {
                        ArgPattern idPattern = LocalAiValidator.ID_PATTERN;
                        String requireNonEmptyString4 = LocalAiValidator.requireNonEmptyString(map2.get("runtimeToken"));
                        long longValue3 = LocalAiValidator.requireMinLong(0L, map2.get("visibilityGeneration"));
                        // The tap is built from the same map first, then seq is checked against
                        // the tap's conversationId. The Boolean from showNotification becomes the
                        // channel result.
                        TapData tap = PendingTapFactory.fromMap(map2);
                        Boolean showNotification = dtVar.showNotification(requireNonEmptyString4, longValue3, tap, LocalAiValidator.requirePrefixedId(map2.get("seq"), tap.conversationId));
                        ((MethodResult) methodResultHandle).success(showNotification);
                        return;
                    }
                    case "invalidateRuntime": {
                        ArgPattern idPattern = LocalAiValidator.ID_PATTERN;
                        // invalidate reports whether the bound runtime matched the token. The
                        // notification is cancelled only in that case.
                        if (pendingTapStore.invalidate(LocalAiValidator.requireNonEmptyString(map2.get("runtimeToken")))) {
                            dtVar.cancelNotification();
                        }
                        ((MethodResult) methodResultHandle).success(null);
                        return;
                    }
                    case "requestPermissionOnce": {
                        Boolean canShowNotifications = dtVar.canShowNotifications();
                        ((MethodResult) methodResultHandle).success(canShowNotifications);
                        return;
                    }
                    case "openSettings": {
                        Boolean openNotificationSettings = dtVar.openNotificationSettings();
                        ((MethodResult) methodResultHandle).success(openNotificationSettings);
                        return;
                    }
                    default:
                        break;
                }
            }
            ((MethodResult) methodResultHandle).notImplemented();
        } catch (IllegalArgumentException unused) {
            ((MethodResult) methodResultHandle).error("INVALID_ARG", "Invalid message notification arguments", null);
        } catch (RuntimeException unused2) {
            ((MethodResult) methodResultHandle).error("NOTIFICATION_UNAVAILABLE", "System notifications are unavailable", null);
        }
    }

    /**
     * Serves kind 12 calls about content shared into the app. Work is tracked as ShareTask entries
     * in activeTasks: each is submitted with an action object and later found by operationId,
     * batch id, item id or task kind. A data reset in progress answers every call with DATA_RESET
     * before arguments are read. Only IllegalArgumentException is caught, so other runtime
     * exceptions reach the caller of onMethodCall.
     */
    private void handleShareCall(MethodCall methodCall, MethodResultHandle methodResultHandle) {
        IncomingShareHandler incomingShareHandler = (IncomingShareHandler) this.target;
        try {
            if (ShareRuntime.dataResetInProgress) {
                ((MethodResult) methodResultHandle).error("DATA_RESET", "Local application data is being cleared", null);
                return;
            }
            Object arguments = methodCall.arguments;
            Map args = arguments instanceof Map ? (Map) arguments : null;
            if (args == null) {
                args = EmptyMap.INSTANCE;
            }
            String str = methodCall.method;
            if (str != null) {
                switch (str.hashCode()) {
                    case -1358263606:
                        if (str.equals("cancelDocumentCopy")) {
                            ArgPattern idPattern = ArgumentChecks.MIME_TYPE_PATTERN;
                            String operationId = ArgumentChecks.asUuidString(args.get("operationId"));
                            // Matching tasks are collected into a separate list before any is
                            // cancelled, so activeTasks is not being iterated while tasks are
                            // cancelled.
                            ArrayList matching = new ArrayList<>();
                            for (Object task : incomingShareHandler.activeTasks) {
                                if (Intrinsics.areEqual(((ShareTask) task).operationId, operationId)) {
                                    matching.add(task);
                                }
                            }
                            for (Object task : matching) {
                                IncomingShareHandler.cancelTask((ShareTask) task);
                            }
                            ((MethodResult) methodResultHandle).success(null);
                            return;
                        }
                        break;
                    case -162274824:
                        if (str.equals("copyItemToStaging")) {
                            ArgPattern idPattern = ArgumentChecks.MIME_TYPE_PATTERN;
                            String batchId = ArgumentChecks.asUuidString(args.get("batchId"));
                            String itemId = ArgumentChecks.asUuidString(args.get("itemId"));
                            Object destinationPathArg = args.get("destinationPath");
                            String destinationPath = destinationPathArg instanceof String ? (String) destinationPathArg : null;
                            if (destinationPath == null) {
                                throw new IllegalArgumentException();
                            }
                            long maxBytes = ArgumentChecks.asLongInRange(args.get("maxBytes"));
                            int length = destinationPath.length();
                            // destinationPath must be 1 to 4096 characters long, so an empty
                            // string or one of 4097 characters is rejected. maxBytes has already
                            // been checked by asLongInRange.
                            if (1 > length || length >= 4097) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            // The copy task keeps the result handle and is keyed by batch and item
                            // ids. cancelCopy later matches tasks by those ids with kind COPY.
                            incomingShareHandler.submitTask(new ShareTask(batchId, itemId, methodResultHandle, CopyKind.COPY, null, null, 48), new ItemCopyAction(incomingShareHandler, destinationPath, maxBytes));
                            return;
                        }
                        break;
                    case 19359707:
                        if (str.equals("cancelThumbnailLoads")) {
                            ArgPattern idPattern = ArgumentChecks.MIME_TYPE_PATTERN;
                            String batchId = ArgumentChecks.asUuidString(args.get("batchId"));
                            // The batch id is handed to completeThumbnails in a ThumbnailRequest,
                            // and success is answered without waiting for any thumbnail work.
                            incomingShareHandler.completeThumbnails(new ThumbnailRequest(batchId, 0));
                            ((MethodResult) methodResultHandle).success(null);
                            return;
                        }
                        break;
                    case 617270227:
                        if (str.equals("loadItemThumbnail")) {
                            ArgPattern idPattern = ArgumentChecks.MIME_TYPE_PATTERN;
                            String batchId = ArgumentChecks.asUuidString(args.get("batchId"));
                            String itemId = ArgumentChecks.asUuidString(args.get("itemId"));
                            // Settings are refreshed before state is read, so the enabled flag and
                            // generation are current. A thumbnail task records the generation in
                            // force when it was submitted.
                            incomingShareHandler.refreshSettings();
                            ShareState resetState = incomingShareHandler.state;
                            Long l = resetState.enabled ? resetState.generation : null;
                            ShareBatch batch = ShareRuntime.registry.find(batchId);
                            ShareEntry item = null;
                            if (batch != null) {
                                Iterator it = batch.entries.iterator();
                                while (it.hasNext()) {
                                    Object candidate = it.next();
                                    if (((ShareEntry) candidate).id.equals(itemId)) {
                                        item = (ShareEntry) candidate;
                                        break;
                                    }
                                }
                            }
                            // A thumbnail is produced only while sharing is enabled, for an item
                            // found in a registered batch whose MIME type starts with image/.
                            // Every other case is answered with null.
                            if (l != null && item != null && StringFunctions.startsWith(item.mimeType, "image/", false)) {
                                ShareTask existing = null;
                                for (Object candidate : incomingShareHandler.activeTasks) {
                                    ShareTask copyTask = (ShareTask) candidate;
                                    if (copyTask.kind == CopyKind.THUMBNAIL && Intrinsics.areEqual(copyTask.id, batchId) && Intrinsics.areEqual(copyTask.itemId, itemId)) {
                                        existing = copyTask;
                                        break;
                                    }
                                }
                                if (existing != null) {
                                    // A repeat request for an item that is already loading joins
                                    // the running THUMBNAIL task while fewer than 11 handles are
                                    // queued. After that, further callers are answered null at
                                    // once instead of waiting.
                                    if (existing.requests.size() < 11) {
                                        existing.requests.add(methodResultHandle);
                                        return;
                                    }
                                    ((MethodResult) methodResultHandle).success(null);
                                    return;
                                }
                                incomingShareHandler.submitTask(new ShareTask(batchId, itemId, methodResultHandle, CopyKind.THUMBNAIL, l, null, 32), new ThumbnailLoadAction(incomingShareHandler, 6, item));
                                return;
                            }
                            ((MethodResult) methodResultHandle).success(null);
                            return;
                        }
                        break;
                    case 1292408688:
                        if (str.equals("copyDocumentToStaging")) {
                            ArgPattern idPattern = ArgumentChecks.MIME_TYPE_PATTERN;
                            String operationId = ArgumentChecks.asUuidString(args.get("operationId"));
                            // targetUri is parsed with an authority built from this app's package
                            // name plus .fileprovider.
                            String targetUri = FileUtils.parseParcelableUri(args.get("targetUri"), incomingShareHandler.context.getPackageName() + ".fileprovider");
                            Object destinationPathArg = args.get("destinationPath");
                            String destinationPath = destinationPathArg instanceof String ? (String) destinationPathArg : null;
                            if (destinationPath != null) {
                                int length = destinationPath.length();
                                // The path must be 1 to 4096 characters, contain no NUL character
                                // and encode to at most 4096 UTF-8 bytes. For example, 2000
                                // characters that take three bytes each encode to 6000 bytes and
                                // fail the byte check even though the length check passes. Each
                                // failure goes to Failures.fail or Errors.fail.
                                if (1 <= length && length < 4097 && !StringFunctions.contains(destinationPath, '\0')) {
                                    byte[] bytes = destinationPath.getBytes(Charsets.UTF_8);
                                    if (bytes.length > 4096) {
                                        Failures.fail("Failed requirement.");
                                        destinationPath = null;
                                    }
                                } else {
                                    Failures.fail("Failed requirement.");
                                    destinationPath = null;
                                }
                            } else {
                                Errors.fail();
                                destinationPath = null;
                            }
                            long longValue2 = ArgumentChecks.asLongInRange(args.get("maxBytes"));
                            LinkedHashSet tasks = incomingShareHandler.activeTasks;
                            // A document copy whose operationId matches a task already in
                            // activeTasks is rejected as invalid arguments, so a new operation
                            // cannot reuse a running id.
                            if (tasks == null || !tasks.isEmpty()) {
                                Iterator it = tasks.iterator();
                                while (it.hasNext()) {
                                    if (Intrinsics.areEqual(((ShareTask) it.next()).operationId, operationId)) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                }
                            }
                            incomingShareHandler.submitTask(new ShareTask(null, null, methodResultHandle, CopyKind.DOCUMENT_COPY, null, operationId, 16), new DocumentCopyAction(incomingShareHandler, destinationPath, targetUri, longValue2));
                            return;
                        }
                        break;
                    case 1320566375:
                        if (str.equals("finishBatch")) {
                            ArgPattern idPattern = ArgumentChecks.MIME_TYPE_PATTERN;
                            String batchId = ArgumentChecks.asUuidString(args.get("batchId"));
                            // finishBatch removes the batch from the registry, cancels every task
                            // whose id is the batch id, calls ShareRuntime.clearAll and then
                            // answers success.
                            ShareRuntime.registry.remove(batchId);
                            ArrayList arrayList = new ArrayList<>();
                            for (Object task : incomingShareHandler.activeTasks) {
                                if (Intrinsics.areEqual(((ShareTask) task).id, batchId)) {
                                    arrayList.add(task);
                                }
                            }
                            for (Object task : arrayList) {
                                IncomingShareHandler.cancelTask((ShareTask) task);
                            }
                            ShareRuntime.clearAll();
                            ((MethodResult) methodResultHandle).success(null);
                            return;
                        }
                        break;
                    case 1762350681:
                        if (str.equals("getPendingBatch")) {
                            // With no pending batch the answer is null, and a ready batch is
                            // returned at once as a map. A batch that is not ready gets a METADATA
                            // task, and that task's completion answers the result.
                            ShareBatch f = ShareRuntime.registry.get();
                            if (f == null) {
                                ((MethodResult) methodResultHandle).success(null);
                                return;
                            }
                            if (f.ready) {
                                ((MethodResult) methodResultHandle).success(f.toMap());
                                return;
                            }
                            incomingShareHandler.submitTask(new ShareTask(f.id, null, methodResultHandle, CopyKind.METADATA, null, null, 48), new KindedFunction(3, incomingShareHandler));
                            return;
                        }
                        break;
                    case 1888126223:
                        if (str.equals("cancelCopy")) {
                            ArgPattern idPattern = ArgumentChecks.MIME_TYPE_PATTERN;
                            String batchId = ArgumentChecks.asUuidString(args.get("batchId"));
                            String itemId = ArgumentChecks.asUuidString(args.get("itemId"));
                            ArrayList arrayList2 = new ArrayList<>();
                            for (Object task : incomingShareHandler.activeTasks) {
                                ShareTask copyTask3 = (ShareTask) task;
                                // Only COPY tasks for this exact batch and item are cancelled.
                                // Thumbnail, metadata and document tasks keep running.
                                if (copyTask3.kind == CopyKind.COPY && Intrinsics.areEqual(copyTask3.id, batchId) && Intrinsics.areEqual(copyTask3.itemId, itemId)) {
                                    arrayList2.add(task);
                                }
                            }
                            for (Object task : arrayList2) {
                                IncomingShareHandler.cancelTask((ShareTask) task);
                            }
                            ((MethodResult) methodResultHandle).success(null);
                            return;
                        }
                        break;
                    default:
                        break;
                }
            }
            ((MethodResult) methodResultHandle).notImplemented();
        } catch (IllegalArgumentException unused) {
            ((MethodResult) methodResultHandle).error("INVALID_ARG", "Invalid incoming share arguments", null);
        }
    }

    @Override
    public void consume(Object obj) {
        int i = this.kind;
        Object handler = this.target;
        switch (i) {
            case 22:
                ((ScanSuccessHandler) handler).onValue(obj);
                return;
            default:
                ((ValueHandler) handler).onValue(obj);
                return;
        }
    }

    /**
     * Analyses one camera frame for barcodes. Kind 11 delegates to the wrapped dispatcher, and any
     * other kind treats the target as a MobileScanner. Each early exit closes the frame: directly
     * when there is no image or the frame is throttled, and through closeFrame with the shared
     * AtomicBoolean and bitmap reference once conversion has begun. On the normal path the same
     * three objects go to the scan task's listeners.
     */
    public void analyzeImage(ImageProxy frame) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 11:
                ((ChannelDispatcher) obj).analyzeImage(frame);
                return;
            default: {
                ImageInfo frameInfo = frame.getImageInfo();
                MobileScanner cameraController = (MobileScanner) obj;
                Image image = frame.getImage();
                if (image == null) {
                    frame.close();
                    return;
                }
                ScanSpeed scanSpeed = cameraController.scanSpeed;
                ScanErrorListener errorListener = cameraController.errorListener;
                ScanSpeed normal = ScanSpeed.NORMAL;
                // In normal speed only one frame is analysed per throttle window.
                if (scanSpeed == normal && cameraController.throttled) {
                    frame.close();
                    return;
                }
                // Setting throttled before posting the delayed task means later frames are dropped
                // until throttled is cleared again. The task is posted to the main looper after
                // throttleDelayMs. Speeds other than NORMAL never set the flag here.
                if (scanSpeed == normal) {
                    cameraController.throttled = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(9, cameraController), cameraController.throttleDelayMs);
                }
                ObjectRef bitmapRef = new ObjectRef();
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                InputImage inputImage;
                try {
                    // When convertToBitmap is set, the frame is drawn to a bitmap and converted,
                    // and the intermediate bitmap is recycled in finally even if convert throws.
                    // The converted bitmap stays in bitmapRef for closeFrame and the listeners.
                    // Otherwise the media Image is converted directly with the frame's rotation.
                    if (cameraController.convertToBitmap) {
                        Bitmap bitmapA = ImageBitmaps.toBitmap(frame);
                        try {
                            bitmapRef.value = BitmapConverter.convert(bitmapA);
                        } finally {
                            bitmapA.recycle();
                        }
                        inputImage = InputImage.fromBitmap((Bitmap) bitmapRef.value, frameInfo.getRotationDegrees());
                    } else {
                        inputImage = (InputImage) cameraController.imageConverter.toInputImage(image, frameInfo.getRotationDegrees());
                    }
                } catch (Exception e) {
                    // A conversion failure closes the frame and reports the localized message,
                    // falling back to toString when that message is null.
                    MobileScanner.closeFrame(atomicBoolean, bitmapRef, frame);
                    String localizedMessage = e.getLocalizedMessage();
                    errorListener.onError(localizedMessage == null ? e.toString() : localizedMessage);
                    return;
                }
                BarcodeScanner barcodeScanner = cameraController.scanner;
                // Without a scanner, the frame is closed and no error is reported.
                if (barcodeScanner == null) {
                    MobileScanner.closeFrame(atomicBoolean, bitmapRef, frame);
                    return;
                }
                try {
                    ScanTask scanTask = barcodeScanner.process(inputImage);
                    ScanSuccessHandler successHandler = new ScanSuccessHandler(cameraController, frame, inputImage, atomicBoolean, bitmapRef);
                    // The success listener is wrapped in a kind 22 dispatcher, so consume forwards
                    // each result to ScanSuccessHandler.onValue.
                    ChannelDispatcher successDispatcher = new ChannelDispatcher(22, successHandler);
                    ScanTaskImpl taskImpl = (ScanTaskImpl) scanTask;
                    TaskExecutor executor = TaskExecutorRegistry.DEFAULT;
                    // The success, failure and complete listeners all run on the default
                    // TaskExecutor. They share the same flag, bitmap and frame, so cleanup state
                    // is common to every outcome.
                    taskImpl.addSuccessListener(executor, successDispatcher);
                    taskImpl.addFailureListener(executor, new ScanFailureHandler(cameraController, atomicBoolean, bitmapRef, frame));
                    taskImpl.addCompleteListener(executor, new ScanCompleteHandler(atomicBoolean, bitmapRef, frame));
                } catch (Exception e2) {
                    MobileScanner.closeFrame(atomicBoolean, bitmapRef, frame);
                    String localizedMessage2 = e2.getLocalizedMessage();
                    errorListener.onError(localizedMessage2 == null ? e2.toString() : localizedMessage2);
                }
                return;
            }
        }
    }

    @Override
    public ListenableResult apply(Object obj) {
        return (ListenableResult) ((KindedFunction) this.target).invoke(obj);
    }

    @Override
    public Object applyVoid(Object obj) {
        return (Void) ((KindedFunction) this.target).invoke(obj);
    }

    /**
     * Inserts content committed by an input method into the target View. On API 25 and above, when
     * flag bit 1 is set, permission on the content is requested first; if that throws, the commit
     * is refused with false. The unwrapped content info is then put into the extras under the
     * androidx key.
     */
    public boolean commitContent(KindedCallback callback, int i, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoWrapper) callback.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoWrapper) callback.target).unwrap();
            // A new Bundle, empty or copied, is used, so the caller's bundle is never changed by
            // putParcelable.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoWrapper contentInfo = (ContentInfoWrapper) callback.target;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentPayloadBuilder builder;
        // API 31 and above use the platform-backed builder, while older versions set the compat
        // builder's clip and source fields directly. Both get source 2 and the same link URI and
        // extras.
        if (sdkInt >= 31) {
            builder = new ContentPayloadBuilderApi31(clipData, 2);
        } else {
            ContentPayloadBuilderCompat compatBuilder = new ContentPayloadBuilderCompat();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // A null result from performReceiveContent counts as fully accepted and yields true. Any
        // leftover payload yields false.
        return ViewContent.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public Object createInstance() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 7: {
                Constructor constructor = (Constructor) obj;
                Object objCreateInstance = null;
                try {
                    objCreateInstance = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    Failures.fail("Failed to invoke constructor '", ReflectionHelper.constructorToString(constructor), "' with no args", e);
                } catch (InvocationTargetException e2) {
                    Errors.failWithCause("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    Errors.failWithCause("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
                return objCreateInstance;
            }
            default: {
                Class cls = (Class) obj;
                try {
                    return UnsafeAllocators.allocator.newInstance(cls);
                } catch (Exception e4) {
                    // Allocation failures are rethrown as RuntimeException with the original
                    // exception kept as the cause.
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
            }
        }
    }

    /**
     * Kind 10 resumes the CallbackHolder with CompletionSignal.INSTANCE. Other kinds complete the
     * screen-flash state under its lock. A missing pendingListener is only logged, and complete
     * runs regardless.
     */
    public void applyPending() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 10:
                ((CallbackHolder) obj).resume(CompletionSignal.INSTANCE);
                return;
            default: {
                ScreenFlashState screenFlashState = (ScreenFlashState) obj;
                synchronized (screenFlashState.lock) {
                    if (screenFlashState.pendingListener == null) {
                        Log2.warn("ScreenFlashWrapper", "apply: pendingListener is null!");
                    }
                    screenFlashState.complete();
                }
                return;
            }
        }
    }

    @Override
    public void handleKeyEventResult(Object obj) {
        // The target is another dispatcher whose own target is the KeyEventResponder. A null
        // reply, a missing or non-boolean handled key, and a JSON error all report false, and JSON
        // errors are also logged.
        ChannelDispatcher keyEventDispatcher = (ChannelDispatcher) this.target;
        boolean zBoolean = false;
        if (obj != null) {
            try {
                zBoolean = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventResponder) keyEventDispatcher.target).onKeyEventHandled(zBoolean);
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2: {
                CameraRegistry registry = (CameraRegistry) obj;
                synchronized (registry.lock) {
                    registry.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            }
            case 3: {
                CameraRuntime runtime = (CameraRuntime) obj;
                // The initializer is cancelled first. The rotation tracker is touched only if it
                // was already initialized, so shutdown never creates it through getValue just to
                // tear it down.
                runtime.initializer.cancel();
                if (runtime.rotationTracker.isInitialized()) {
                    RotationTracker tracker = (RotationTracker) runtime.rotationTracker.getValue();
                    synchronized (tracker.lock) {
                        tracker.orientationListener.disable();
                        // Under the tracker lock, disabling the listener, clearing the listeners
                        // and setting lastRotation to -1 happen together, so no caller sees a
                        // half-reset tracker.
                        tracker.listeners.clear();
                        tracker.lastRotation = -1;
                    }
                }
                CameraRegistry registry = runtime.registry;
                ListenableResult deinitFuture;
                synchronized (registry.lock) {
                    boolean empty = registry.cameras.isEmpty();
                    deinitFuture = registry.deinitFuture;
                    // With no cameras, an existing deinit future is reused, or
                    // ImmediateFutures.NULL_FUTURE is used. Otherwise one deinit future is created
                    // and cached, each camera is moved to releasingCameras and its release started
                    // with a listener on the direct executor, and the map is cleared. A second
                    // shutdown during release reuses the cached future.
                    if (empty) {
                        if (deinitFuture == null) {
                            deinitFuture = ImmediateFutures.NULL_FUTURE;
                        }
                    } else {
                        if (deinitFuture == null) {
                            // The future is built around a kind 2 dispatcher, whose
                            // attachCompleter stores the completer in registry.deinitCompleter for
                            // release code to complete.
                            deinitFuture = FutureAdapters.getFuture(new ChannelDispatcher(2, registry));
                            registry.deinitFuture = deinitFuture;
                        }
                        registry.releasingCameras.addAll(registry.cameras.values());
                        for (CameraHandle camera : (Collection<CameraHandle>) registry.cameras.values()) {
                            camera.release().addListener(new KindedTask(registry, 11, camera), CameraExecutors.directExecutor());
                        }
                        registry.cameras.clear();
                    }
                }
                // The completer's task runs on the runtime executor after the chosen deinit future
                // finishes, including the immediate one when no cameras were open.
                deinitFuture.addListener(new KindedTask(runtime, 13, completer), runtime.executor);
                return "CameraX shutdownInternal";
            }
            default:
                ((JobHandle) obj).invokeOnCompletion(new KindedFunction(2, completer));
                return "Job.asListenableFuture";
        }
    }

    @Override
    public void onComplete(ScanTask task) {
        BarcodeScanner barcodeScanner = (BarcodeScanner) this.target;
        barcodeScanner.close();
    }

    @Override
    public void onFailure(Exception exc) {
        ScanErrorListener sequenceMapper = (ScanErrorListener) this.target;
        String localizedMessage = exc.getLocalizedMessage();
        if (localizedMessage != null) {
            sequenceMapper.onError(localizedMessage);
        } else {
            sequenceMapper.onError(exc.toString());
        }
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodResult methodResultHandle) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                PrivacyLockController bo1Var = (PrivacyLockController) obj;
                String str = methodCall.method;
                Object arguments = methodCall.arguments;
                // A controller that is no longer PresentationState.active refuses the call with
                // ACTIVITY_REPLACED and its state snapshot, before any argument is checked.
                if (PresentationState.active != bo1Var) {
                    methodResultHandle.error("ACTIVITY_REPLACED", "Activity was replaced", bo1Var.snapshotState());
                    return;
                }
                try {
                    if (str != null) {
                        switch (str) {
                            case "setConfig": {
                                Map configArgs = arguments instanceof Map ? (Map) arguments : null;
                                if (configArgs == null) {
                                    throw new IllegalArgumentException();
                                }
                                // setConfig requires the key set to be exactly {config}, so any
                                // extra or missing key is rejected.
                                if (!Intrinsics.areEqual(configArgs.keySet(), CollectionUtils.setOf("config"))) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                bo1Var.updateConfig(PrivacyConfig.parse(configArgs.get("config")), methodResultHandle);
                                return;
                            }
                            case "confirmCalculatorBuffer":
                            case "confirmCalculatorFrame": {
                                Map generationArgs = arguments instanceof Map ? (Map) arguments : null;
                                if (generationArgs == null) {
                                    throw new IllegalArgumentException();
                                }
                                if (!Intrinsics.areEqual(generationArgs.keySet(), CollectionUtils.setOf("generation"))) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                ArgPattern generationPattern = PrivacyArgs.GENERATION_PATTERN;
                                // Both confirm calls take only a non-negative generation: 0 is
                                // accepted and -1 is rejected. Buffer confirmation captures a
                                // snapshot, and frame confirmation waits for a frame with a
                                // ConfirmCallback.
                                long jB = UnitValue.parseLong(generationArgs.get("generation"));
                                if (jB < 0L) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                if (str.equals("confirmCalculatorBuffer")) {
                                    bo1Var.captureSnapshot(jB, methodResultHandle);
                                    return;
                                }
                                bo1Var.awaitFrame(jB, methodResultHandle, new ConfirmCallback(1));
                                return;
                            }
                            case "setLocked": {
                                Map lockArgs = arguments instanceof Map ? (Map) arguments : null;
                                if (lockArgs == null) {
                                    throw new IllegalArgumentException();
                                }
                                if (!Intrinsics.areEqual(lockArgs.keySet(), CollectionUtils.toSet(new String[]{"locked", "generation"}))) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                Object locked = lockArgs.get("locked");
                                Boolean bool = locked instanceof Boolean ? (Boolean) locked : null;
                                if (bool == null) {
                                    throw new IllegalArgumentException();
                                }
                                boolean zBooleanValue = bool.booleanValue();
                                ArgPattern generationPattern = PrivacyArgs.GENERATION_PATTERN;
                                long jB2 = UnitValue.parseLong(lockArgs.get("generation"));
                                if (jB2 < 0L) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                // An unlock can be deferred. When the state can unlock at this
                                // generation and either the window lacks the secure flag or
                                // protection is still pending, the earlier parked result is
                                // failed, this result and generation are parked, protection begins
                                // and state is applied. The answer comes later from the
                                // controller, not from this call.
                                if (!zBooleanValue) {
                                    PrivacyState privacyState = PrivacyLockController.state();
                                    CaptureProtection captureProtection = bo1Var.capture;
                                    // 0x2000 is FLAG_SECURE on the window.
                                    if (privacyState.canUnlock(jB2) && ((bo1Var.activity.getWindow().getAttributes().flags & 0x2000) == 0 || captureProtection.isProtectionPending())) {
                                        bo1Var.failPendingResult();
                                        bo1Var.pendingResult = methodResultHandle;
                                        bo1Var.pendingGeneration = jB2;
                                        captureProtection.beginProtection();
                                        bo1Var.applyState();
                                        return;
                                    }
                                }
                                // Otherwise the lock state is set directly. When setLocked returns
                                // false, the call is answered with STALE_STATE and the current
                                // snapshot, and nothing else changes.
                                if (!PrivacyLockController.state().setLocked(jB2, zBooleanValue)) {
                                    methodResultHandle.error("STALE_STATE", "Calculator privacy state changed", bo1Var.snapshotState());
                                    return;
                                }
                                // Locking fails any result still parked from a deferred unlock.
                                if (zBooleanValue) {
                                    bo1Var.failPendingResult();
                                }
                                bo1Var.onStateChanged();
                                methodResultHandle.success(bo1Var.snapshotState());
                                return;
                            }
                            case "beginDataReset":
                                // The three reset calls must arrive with a null argument. Even an
                                // empty map is rejected.
                                if (arguments != null) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                bo1Var.requestDataReset(methodResultHandle);
                                return;
                            case "completeDataReset":
                                if (arguments != null) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                bo1Var.completeDataReset(methodResultHandle);
                                return;
                            case "clearLocalData":
                                if (arguments != null) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                bo1Var.performDataReset(methodResultHandle);
                                return;
                            case "getState":
                                methodResultHandle.success(bo1Var.snapshotState());
                                return;
                            default:
                                break;
                        }
                    }
                    methodResultHandle.notImplemented();
                } catch (IllegalArgumentException unused) {
                    methodResultHandle.error("INVALID_ARG", "Invalid calculator privacy arguments", bo1Var.snapshotState());
                } catch (RuntimeException unused2) {
                    // Unexpected runtime failures reset the capture state and call onStateChanged
                    // before replying, so the error carries a snapshot taken after the reset.
                    bo1Var.resetCaptureState();
                    bo1Var.onStateChanged();
                    methodResultHandle.error("PRIVACY_UNAVAILABLE", "Calculator privacy is unavailable", bo1Var.snapshotState());
                }
                return;
            }
            case 1: {
                // Kind 1 serves incoming-call notifications. The runtime binding and call state
                // live in the notifier's CallStore.
                IncomingCallNotifier bp1Var = (IncomingCallNotifier) obj;
                CallStore zoVar = bp1Var.callStore;
                try {
                    Object arguments = methodCall.arguments;
                    Map map2 = arguments instanceof Map ? (Map) arguments : null;
                    if (map2 == null) {
                        throw new IllegalArgumentException();
                    }
                    String method = methodCall.method;
                    if (method != null) {
                        switch (method) {
                            case "bindRuntime": {
                                // bindRuntime takes exactly runtimeToken, accountScope and roleId.
                                // Rebinding an equal key does nothing. Only a different key resets
                                // the store, cancels the notification and resets the call.
                                if (map2.size() != 3) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                ArgPattern tokenPattern = CallArgs.TOKEN_PATTERN;
                                String token = CallArgs.requireToken(map2.get("runtimeToken"));
                                ArgPattern idPattern = LocalAiValidator.ID_PATTERN;
                                String accountScope = LocalAiValidator.requireString(map2.get("accountScope"));
                                String roleId = LocalAiValidator.requireNumericString(map2.get("roleId"));
                                RuntimeKey vo1Var = new RuntimeKey(token, accountScope, roleId);
                                if (!Intrinsics.areEqual(zoVar.runtimeKey, vo1Var)) {
                                    zoVar.reset();
                                    zoVar.runtimeKey = vo1Var;
                                    bp1Var.cancelNotification(false);
                                    bp1Var.resetCall();
                                }
                                methodResultHandle.success(null);
                                return;
                            }
                            case "invalidateRuntime": {
                                if (map2.size() != 1) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                ArgPattern tokenPattern = CallArgs.TOKEN_PATTERN;
                                String strA = CallArgs.requireToken(map2.get("runtimeToken"));
                                RuntimeKey runtimeKey = zoVar.runtimeKey;
                                // Only the currently bound token is invalidated. Any other token
                                // is acknowledged without effect.
                                if (Intrinsics.areEqual(runtimeKey != null ? runtimeKey.runtimeToken : null, strA)) {
                                    zoVar.reset();
                                    bp1Var.cancelNotification(false);
                                    bp1Var.resetCall();
                                }
                                methodResultHandle.success(null);
                                return;
                            }
                            case "syncState": {
                                // syncState needs four keys (runtimeToken, version, background and
                                // call), and version must be at least 1. When the store accepts
                                // the sync, the active call is reset if its key no longer matches
                                // the stored call, and the notification is refreshed.
                                if (map2.size() != 4 || !map2.containsKey("call")) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                ArgPattern tokenPattern = CallArgs.TOKEN_PATTERN;
                                String strA2 = CallArgs.requireToken(map2.get("runtimeToken"));
                                ArgPattern idPattern = LocalAiValidator.ID_PATTERN;
                                long jLongValue = LocalAiValidator.requireMinLong(1L, map2.get("version"));
                                Object background = map2.get("background");
                                Boolean bool2 = background instanceof Boolean ? (Boolean) background : null;
                                if (bool2 == null) {
                                    throw new IllegalArgumentException();
                                }
                                boolean zBooleanValue2 = bool2.booleanValue();
                                CallSnapshot callSnapshotA = CallSnapshotMapper.parse(map2.get("call"));
                                if (bp1Var.callStore.sync(strA2, jLongValue, zBooleanValue2, callSnapshotA)) {
                                    CallKey incomingCallKey = bp1Var.activeCall;
                                    CallState callRecord = zoVar.state;
                                    if (!Intrinsics.areEqual(incomingCallKey, callRecord != null ? callRecord.key : null)) {
                                        bp1Var.resetCall();
                                    }
                                    bp1Var.updateNotification();
                                }
                                methodResultHandle.success(null);
                                return;
                            }
                            case "takePendingAction": {
                                if (map2.size() != 1) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                ArgPattern tokenPattern = CallArgs.TOKEN_PATTERN;
                                // takeAction returns the pending action for this token, sent as a
                                // map, or null when there is none.
                                CallAction roVar = zoVar.takeAction(CallArgs.requireToken(map2.get("runtimeToken")));
                                methodResultHandle.success(roVar != null ? roVar.toMap() : null);
                                return;
                            }
                            default:
                                break;
                        }
                    }
                    methodResultHandle.notImplemented();
                } catch (IllegalArgumentException unused3) {
                    methodResultHandle.error("INVALID_ARG", "Invalid call notification arguments", null);
                } catch (RuntimeException unused4) {
                    methodResultHandle.error("NOTIFICATION_UNAVAILABLE", "System notifications are unavailable", null);
                }
                return;
            }
            case 5:
                handleCameraCall(methodCall, methodResultHandle);
                return;
            case 6:
                handleLocationCall(methodCall, methodResultHandle);
                return;
            case 12:
                handleShareCall(methodCall, methodResultHandle);
                return;
            case 18: {
                // Kind 18 runs lease-based location sharing. start takes runToken, sessionId and
                // leaseMs, stop takes runToken, and renewLease takes runToken and leaseMs, each
                // with an exact key count.
                LocationSharingManager jmVar = (LocationSharingManager) obj;
                try {
                    Object arguments = methodCall.arguments;
                    Map map4 = arguments instanceof Map ? (Map) arguments : null;
                    if (map4 == null) {
                        throw new IllegalArgumentException();
                    }
                    String method = methodCall.method;
                    if (method != null) {
                        int iHashCode = method.hashCode();
                        if (iHashCode != -1732647987) {
                            if (iHashCode != 3540994) {
                                if (iHashCode == 109757538 && method.equals("start")) {
                                    if (map4.size() != 3) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    ArgPattern tokenPattern = TimerUtil.TOKEN_PATTERN;
                                    String strAsString = TimerUtil.asString(map4.get("runToken"));
                                    String strAsString2 = TimerUtil.asString(map4.get("sessionId"));
                                    long leaseMs = TimerUtil.asLong(map4.get("leaseMs"));
                                    // The SharingLease constructor takes runToken, leaseMs and
                                    // sessionId in that order, which differs from the order the
                                    // keys are read.
                                    jmVar.start(new SharingLease(strAsString, leaseMs, strAsString2), methodResultHandle);
                                    return;
                                }
                            } else if (method.equals("stop")) {
                                if (map4.size() != 1) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                ArgPattern tokenPattern = TimerUtil.TOKEN_PATTERN;
                                // stop always answers success. stopSharing receives the token and
                                // the reason stopped.
                                jmVar.stopSharing(TimerUtil.asString(map4.get("runToken")), "stopped");
                                methodResultHandle.success(null);
                                return;
                            }
                        } else if (method.equals("renewLease")) {
                            if (map4.size() != 2) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            ArgPattern tokenPattern = TimerUtil.TOKEN_PATTERN;
                            String strAsString3 = TimerUtil.asString(map4.get("runToken"));
                            long leaseMs = TimerUtil.asLong(map4.get("leaseMs"));
                            boolean renewed;
                            // A lease is extended only for the run that is currently active here.
                            // Any other token returns false without touching the sharing service.
                            if (Intrinsics.areEqual(jmVar.activeRunToken, strAsString3)) {
                                LocationServiceCompanion companion = LocationSharingService.Companion;
                                renewed = LocationSharingHelper.extendLease(leaseMs, strAsString3);
                            } else {
                                renewed = false;
                            }
                            methodResultHandle.success(Boolean.valueOf(renewed));
                            return;
                        }
                    }
                    methodResultHandle.notImplemented();
                } catch (IllegalArgumentException unused5) {
                    methodResultHandle.error("invalidArguments", "Invalid location arguments", null);
                } catch (RuntimeException unused6) {
                    methodResultHandle.error("serviceUnavailable", "System location is unavailable", null);
                }
                return;
            }
            case 19:
                handleNotificationCall(methodCall, methodResultHandle);
                return;
            default: {
                // Remaining kinds serve public resource requests over a transport created on the
                // first start. Support requires API level UPSIDE_DOWN_CAKE or higher. For start,
                // read and cancel, the id is checked before the API level or the transport.
                PublicResourcePlugin paVar = (PublicResourcePlugin) obj;
                String method = methodCall.method;
                if (Intrinsics.areEqual(method, "isSupported")) {
                    methodResultHandle.success(Boolean.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE));
                    return;
                }
                if (!Intrinsics.areEqual(method, "start") && !Intrinsics.areEqual(method, "read") && !Intrinsics.areEqual(method, "cancel")) {
                    methodResultHandle.notImplemented();
                    return;
                }
                Object arguments = methodCall.arguments;
                Map map5 = arguments instanceof Map ? (Map) arguments : null;
                Object id = map5 != null ? map5.get("id") : null;
                // Integer ids are widened to Long and Long ids are used as they are. Any other
                // type, such as a Double, leaves null and is rejected.
                Long lValueOf = id instanceof Integer ? Long.valueOf(((Number) id).intValue()) : id instanceof Long ? (Long) id : null;
                // Ids must be positive and fit in 2^53 - 1.
                if (lValueOf == null || lValueOf.longValue() <= 0L || lValueOf.longValue() > 9007199254740991L) {
                    methodResultHandle.error("invalid", "Invalid public resource request ID", null);
                    return;
                }
                // Below the required API level, cancel is a successful no-op, while start and read
                // report unavailable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (Intrinsics.areEqual(method, "cancel")) {
                        methodResultHandle.success(null);
                    } else {
                        methodResultHandle.error("unavailable", "Platform public resource transport unavailable", null);
                    }
                    return;
                }
                // Before a transport exists, cancel succeeds with nothing to do and read is an
                // unknown request. Only start may create the transport.
                if (Intrinsics.areEqual(method, "cancel") && paVar.transport == null) {
                    methodResultHandle.success(null);
                    return;
                }
                RequestState requestStateF = paVar.transport;
                if (requestStateF == null) {
                    if (!Intrinsics.areEqual(method, "start")) {
                        methodResultHandle.error("invalid", "Unknown public resource request", null);
                        return;
                    }
                    try {
                        Context context = paVar.context;
                        requestStateF = new RequestState(context);
                        paVar.transport = requestStateF;
                    } catch (UnsupportedOperationException | LinkageError unused7) {
                        methodResultHandle.error("unavailable", "Platform public resource transport unavailable", null);
                        return;
                    }
                }
                if (method != null) {
                    int iHashCode2 = method.hashCode();
                    if (iHashCode2 != -1367724422) {
                        if (iHashCode2 != 3496342) {
                            if (iHashCode2 == 109757538 && method.equals("start")) {
                                Object urlArg = map5 != null ? map5.get("url") : null;
                                String url = urlArg instanceof String ? (String) urlArg : null;
                                Object headersArg = map5 != null ? map5.get("headers") : null;
                                Map map6 = headersArg instanceof Map ? (Map) headersArg : null;
                                // start needs a String url and at most five headers, each with a
                                // String key and String value. For example, six headers or an
                                // Integer value yields invalid.
                                boolean validRequest = url != null && map6 != null && map6.size() <= 5;
                                if (validRequest) {
                                    for (Map.Entry entry : (Set<Map.Entry>) map6.entrySet()) {
                                        if (!(entry.getKey() instanceof String) || !(entry.getValue() instanceof String)) {
                                            validRequest = false;
                                            break;
                                        }
                                    }
                                }
                                if (!validRequest) {
                                    methodResultHandle.error("invalid", "Invalid public resource request", null);
                                    return;
                                }
                                Iterable entries = map6.entrySet();
                                // Headers are copied into an insertion-ordered map whose initial
                                // capacity is never below 16.
                                int capacity = MapBuilder.forSize(CollectionUtils.sizeOrDefault(entries));
                                LinkedHashMap headers = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                                    headers.put((String) entry.getKey(), (String) entry.getValue());
                                }
                                long jLongValue2 = lValueOf.longValue();
                                CompletableFuture future = null;
                                LinkedHashMap sanitizedHeaders = null;
                                // Validation errors become an already-failed future, so valid and
                                // invalid requests both answer through the same ResultForwarder
                                // completion path.
                                try {
                                    RequestState.validateRequestId(jLongValue2);
                                    sanitizedHeaders = RequestState.sanitizeRequest(url, headers);
                                } catch (ResourceRequestException e) {
                                    future = new CompletableFuture<>();
                                    future.completeExceptionally(e);
                                }
                                if (future == null) {
                                    future = requestStateF.submit(new StartRequestTask(requestStateF, jLongValue2, url, sanitizedHeaders));
                                }
                                // A kind 2 ResultForwarder receives the future's outcome through a
                                // CompletionAdapter and holds the channel result.
                                ResultForwarder xnVar = new ResultForwarder(paVar, 2, methodResultHandle);
                                future.whenComplete(new CompletionAdapter(1, xnVar));
                                return;
                            }
                        } else if (method.equals("read")) {
                            // read and cancel only validate the id. RequestTask gets 0 here and 1
                            // for cancel.
                            long jLongValue3 = lValueOf.longValue();
                            CompletableFuture future = null;
                            try {
                                RequestState.validateRequestId(jLongValue3);
                            } catch (ResourceRequestException e) {
                                future = new CompletableFuture<>();
                                future.completeExceptionally(e);
                            }
                            if (future == null) {
                                future = requestStateF.submit(new RequestTask(requestStateF, jLongValue3, 0));
                            }
                            ResultForwarder xnVar2 = new ResultForwarder(paVar, 2, methodResultHandle);
                            future.whenComplete(new CompletionAdapter(1, xnVar2));
                        }
                    } else if (method.equals("cancel")) {
                        long jLongValue4 = lValueOf.longValue();
                        CompletableFuture future = null;
                        try {
                            RequestState.validateRequestId(jLongValue4);
                        } catch (ResourceRequestException e) {
                            future = new CompletableFuture<>();
                            future.completeExceptionally(e);
                        }
                        if (future == null) {
                            // A closed transport answers cancel with its stored closedFuture
                            // instead of submitting new work.
                            if (requestStateF.closed.get()) {
                                future = requestStateF.closedFuture;
                            } else {
                                future = requestStateF.submit(new RequestTask(requestStateF, jLongValue4, 1));
                            }
                        }
                        ResultForwarder xnVar3 = new ResultForwarder(paVar, 2, methodResultHandle);
                        future.whenComplete(new CompletionAdapter(1, xnVar3));
                    }
                }
                return;
            }
        }
    }

    @Override
    public boolean setZoom(float f) {
        ScannerHandler fvVar = (ScannerHandler) this.target;
        try {
            MobileScanner cameraController = fvVar.controller;
            double d = f;
            CameraAccess camera = cameraController.camera;
            if (camera == null) {
                throw new CameraNotReadyException();
            }
            CameraControlHandle cameraControl = camera.getCameraControl();
            if (cameraControl != null) {
                ((CameraControlImpl) cameraControl).setZoomRatio((float) d);
            }
            return true;
        } catch (CameraNotReadyException unused) {
            return false;
        }
    }

    @Override
    public void onImageAvailable(ImageSource imageSource) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 4: {
                CaptureNode captureHandler = (CaptureNode) obj;
                try {
                    ImageProxy image = imageSource.acquireLatestImage();
                    PendingCaptureRequest request = (PendingCaptureRequest) captureHandler.pendingRequest;
                    Log2.debug("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = " + (request == null ? null : Integer.valueOf(request.requestId)) + ", image.isNull = " + (image == null));
                    if (image != null) {
                        captureHandler.onImage(image);
                    } else {
                        PendingCaptureRequest pending = (PendingCaptureRequest) captureHandler.pendingRequest;
                        if (pending != null) {
                            captureHandler.onError(new ErrorPacket(pending.requestId, new CaptureFailure("Failed to acquire latest image", 2, null)));
                        }
                    }
                } catch (IllegalStateException e) {
                    PendingCaptureRequest pending = (PendingCaptureRequest) captureHandler.pendingRequest;
                    if (pending != null) {
                        captureHandler.onError(new ErrorPacket(pending.requestId, new CaptureFailure("Failed to acquire latest image", 2, e)));
                    }
                }
                return;
            }
            default: {
                MetadataImageReader forwarder = (MetadataImageReader) obj;
                synchronized (forwarder.lock) {
                    // pendingCount is raised under the lock before forwarding, so the count
                    // already includes this image while forward runs.
                    forwarder.pendingCount++;
                }
                forwarder.forward(imageSource);
                return;
            }
        }
    }

    /**
     * Pairs a kind with its target without checking them. Callers must pass the target type that
     * the kind's branches cast to.
     */
    public ChannelDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind 21 and keeps the surface producer as the target that handle casts and uses.
     */
    public ChannelDispatcher(MobileScanner av, TextureRegistry.SurfaceProducer surfaceProducer) {
        this.kind = 21;
        this.target = surfaceProducer;
    }

    @Override
    public void handle(CallEvent surfaceRequest) {
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) this.target;
        surfaceProducer.setCallback(new KindedCallback(19, surfaceRequest));
        Size size = surfaceRequest.size;
        surfaceProducer.setSize(size.getWidth(), size.getHeight());
        Surface surface = surfaceProducer.getSurface();
        surfaceRequest.provideSurface(surface, Executors.newSingleThreadExecutor(), new KindedConsumer(1, surface));
    }
}
