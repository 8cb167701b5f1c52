/*
 * Runs a single camera session and the photo processing that follows it. openCamera claims the
 * primary slot in sessionRegistry and either starts right away or asks for the CAMERA permission.
 * startSession fetches the camera provider asynchronously, and bindCamera builds the preview and
 * capture use cases, marks the key ready and answers the pending result. takePicture takes the
 * registry's secondary slot as a capture lock. Processing reserves a held photo handle through the
 * retained flag and runs on a single-thread executor. closeSession and detach undo this state and
 * report "closed" events through channel.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;
import android.view.OrientationEventListener;

import com.peldetia.im_app.ChatPhotoNative;
import com.peldetia.im_app.MainActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class CameraController {
    /**
     * Upper bound in bytes on the JPEG buffer handed to native code, 64 MiB = 67,108,864;
     * createNativeImage accepts 1 up to and including this value.
     */
    private static final int MAX_PHOTO_BYTES = 64 * 1024 * 1024;
    /**
     * Exclusive bound on photo width and height, so createNativeImage accepts 1 to 65,535 pixels
     * per side.
     */
    private static final int MAX_PHOTO_DIMENSION = 65_536;

    public final MainActivity activity;
    public final Handler mainHandler = new Handler 
            (Looper.getMainLooper());
    /**
     * Shared slot state: primary holds the open session's key, secondary the key of a running
     * capture, and retained marks a photo handle under processing; every direct write to these
     * fields in this class, and to a key's ready flag, happens inside synchronized
     * (sessionRegistry).
     */
    public final RequestSlotManager sessionRegistry = new RequestSlotManager();
    /**
     * Raw map from an entry handle to its SessionPlatformView; openCamera looks entries up by the
     * int handle boxed as Integer, and detach clears it.
     */
    public final LinkedHashMap requests = new LinkedHashMap();
    public final FileResolver fileResolver 
                       = new FileResolver(
                        new PermitPool
                 (5));
    public CameraSession session;
    public PlatformChannel channel;
    /**
     * One worker thread, so processing tasks run one at a time in submission order; after detach
     * shuts it down, execute throws RejectedExecutionException.
     */
    public ExecutorService executor =
          Executors.newSingleThreadExecutor();
    /**
     * Must be true for opening, starting, capturing, switching and processing; when it is false,
     * startSession closes with "backgrounded".
     */
    public boolean foreground;

    public CameraController(MainActivity activity) {
        this.activity = activity;
    }

   
    /**
     * Tears down the session if it is still the active one and reports why. It gives up the
     * primary slot and readiness under the lock, releases the native handle, drops the orientation
     * and AppOps watchers, unbinds the use cases, fails any pending open or switch result with
     * reason, then fails the capture result unless a capture still holds the slot. A second call
     * does nothing, because the first clears session and isActiveSession then fails.
     */
    public final void closeSession(
    CameraSession request, 
                     String reason, boolean sendClose) {
        if (!isActiveSession(request)) return;
        RequestSlotManager registry = sessionRegistry;
        RequestKey key = request.key;
        boolean capturing = false;
        // Clearing primary under the lock makes isPrimary false for every other caller, so
        // bindCamera's ready step and takePicture's reservation both refuse this key afterwards.
        synchronized (registry) {
            boolean active = registry.isPrimary(key);
            if (active) {
                registry.primary = null;
                key.ready = false;
                key.attachment = null;
            }
        }
        
         // The field is nulled right after the release, so no later path releases the same native
         // handle again.
         Number handle = request.handle;
        if (handle != null) {
            ChatPhotoNative.INSTANCE.
            release(handle.longValue());
        }
        request.handle = null;
        session = null;
        // Watcher shutdown is best effort: a RuntimeException from disable or stopWatchingMode is
        // swallowed so the rest of the teardown still runs.
        try {
            OrientationEventListener o = request.orientation;
                            if (o != null) {
                                    o.disable();
                            }
        }catch (RuntimeException ignored) {}
        
        request.orientation = null;
        AppOpsManager.OnOpChangedListener op = request.opListener;
                           if (op != null) {
                try {
                    activity.getSystemService
                      (AppOpsManager.class)
                           .stopWatchingMode(op);
                }catch (RuntimeException ignored) {
                }
         }
        disposeSessionResources(request);
        MethodResult pending = 
                      request.pendingResult;
        if (pending != null) {
                    pending.error(
                    reason, 
            "Camera session ended", null);
        }
        request.pendingResult = null;
        // Stored before failPendingResult runs, so the capture result gets this reason instead of
        // the "cancelled" default.
        request.closeReason = reason;
        // secondary equal to this key means takePicture reserved a capture that has not given its
        // slot back yet.
        synchronized (registry) {
            if (registry.secondary == key) {
                capturing = true;
            }
        }
        // A running capture reports its own result when it finishes
        if (!capturing) {
                      failPendingResult(request);
        }
        if (sendClose) {
            PlatformChannel events = channel;
            if (events != null) {
                KeyValue[] entries = new KeyValue[2];
                entries[0] = new KeyValue("sessionToken", 
                       request.key.sessionToken);
                entries[1] = new KeyValue("reason", reason);
                events.invokeMethod("closed", MapBuilder.build(entries), null);
            }
        }
    }

   
    /**
     * Both checks are needed: session can still point at an object whose key lost the primary
     * slot, and an older CameraSession fails the first check once openCamera has replaced session.
     */
    public final boolean isActiveSession(CameraSession request) {
        return session == request && sessionRegistry.isPrimary(request.key);
    }

    public final boolean hasCameraPermission() {
        return PermissionCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

 
    /**
     * Releases a photo handle still held in the registry, closes the live session with
     * "engineDetached" while channel is still set so the closed event goes out, then clears the
     * channel, the entries and the executor.
     */
    public final void detach() {
        RequestSlotManager registry = sessionRegistry;
        Long handle = registry.tryAcquire
              (registry.token);
        if (handle != null) {
            ChatPhotoNative.INSTANCE.release(handle);
        }
        CameraSession active = session;
        if (active != null) {
            closeSession(active, "engineDetached", true);
        }
        PlatformChannel events = channel;
        if (events != null) {
            events.setCallHandler(null);
        }
        // Cleared only after closeSession, which reads channel to send its event.
        channel = null;
        requests.clear();
        // shutdown lets queued tasks finish but makes later execute calls throw, which
        // scheduleProcessing turns into a "Photo processing has stopped" error.
        executor.shutdown();
    }

    
   
     /**
      * Answers a stored capture result with an error, using closeReason, or "cancelled" when no
      * reason was recorded.
      */
     public static void failPendingResult(CameraSession request) {
        MethodResult capture = request.captureResult;
        // The field is cleared before error is called, so a re-entrant call finds null and the
        // same result is never answered twice.
        request.captureResult = null;
        if (capture == null) return;
        String reason = request.closeReason;
        if (reason == null) reason = "cancelled";
        capture.error(reason, "Camera session ended", null);
    }

    /**
     * Unhooks the camera state listener, unbinds preview and image capture from the provider and
     * nulls those fields; pendingResult and the session itself stay untouched, which lets
     * switchCamera rebind the same session afterwards.
     */
    public static void disposeSessionResources(CameraSession request) {
        CameraStateListener listener = request.stateListener;
        if (listener != null) {
            LiveStateObserver 
                 stateObserver = request.observer;
        if (stateObserver != null) {
       stateObserver.removeObserver(listener);
            }
        }
        request.stateListener = null;
        request.observer = null;
        // Only non-null use cases go to unbind; with both null the provider is not touched.
        CameraUseCase[] cases = (CameraUseCase[]) ArrayHelper.filterNotNull(
                new CameraUseCase[]{request.preview, request.imageCapture})
                .toArray(new CameraUseCase[0]);
        if (cases.length != 0) {
            try {
                CameraProvider provider = request.provider;
                if (provider != null) provider.unbind(Arrays.copyOf(cases, cases.length));
            }catch (RuntimeException ignored) {}
        }
        request.preview = null;
        request.imageCapture = null;
    }



   
    /**
     * Continues an opened session: creates at most one orientation tracker per session, then asks
     * for the camera provider, whose future hands its result to a TaskRunnable on the main
     * executor. Any RuntimeException during this setup closes the session with
     * "cameraUnavailable".
     */
    public final void startSession(CameraSession request) {
        if (!isActiveSession(request)) return;
        // The reason depends on foreground: outside the foreground it is "backgrounded" whatever
        // the permission; otherwise the missing permission gives "permissionDenied".
        if (!foreground || !hasCameraPermission()) {
            closeSession(request, foreground ? "permissionDenied" : "backgrounded", true);
            return;
        }
        try {
            OrientationTracker orientation = request.orientation;
            // The tracker is kept on the request and created once; it is enabled only when
            // orientation can be detected, and closeSession disables it.
            if (orientation == null) {
                orientation = new OrientationTracker(this, 
                                       request, activity);
                request.orientation = orientation;
                if (orientation.canDetectOrientation()) {
                    orientation.enable();
                }
            }
            MainActivity context = activity;
            CameraProvider defaultProvider = CameraProvider.DEFAULT;
            CameraFuture providerFuture = CameraXProvider.get(context);
            providerFuture.addListener(new 
                    TaskRunnable(this, 
                                                  request, providerFuture, 4), 
                                            ActivityHelper.getMainExecutor(context));
        }catch (RuntimeException failure) {
            closeSession(request, "cameraUnavailable", true);
        }
    }

      /**
       * Chooses a lens, builds the preview and capture use cases, and binds them to the activity
       * lifecycle. If the session still owns the primary slot, it then marks the key ready and
       * answers pendingResult with sessionToken, ready, canSwitchLens and frontFacing.
       */
      public final void bindCamera(
      CameraSession request, CameraProvider provider) {
        CameraLens requestedFacing = CameraLens.BACK;
        CameraLens oppositeFacing = CameraLens.FRONT;
        boolean supportsRequested = provider.hasCamera(requestedFacing);
        boolean supportsBackup = provider.hasCamera(oppositeFacing);
                // Lens switching is offered only when both a back and a front camera exist.
                request.canSwitch = supportsRequested && supportsBackup;
        CameraLens facing = requestedFacing;
        // Worked cases: front asked and present gives FRONT; front asked but absent keeps BACK; no
        // back camera falls to FRONT; with neither camera the session closes with
        // "cameraUnavailable".
        if ((request.front && supportsBackup) || !supportsRequested) {
            if (!supportsBackup) {
                                closeSession(request, "cameraUnavailable", true);
                                return;
            }
            facing = oppositeFacing;
                    }
                // front now records the lens actually chosen, which can differ from the one asked
                // for.
                request.front = facing.equals(oppositeFacing);
                Display display = request.entry.previewView.getDisplay();
                // Rotation 0 is used when the preview view is not attached to a display.
                int rotation = display != null ? display.getRotation() : 0;
                OptionsBuilder previewBuilder = new OptionsBuilder(2);
                MutableConfig previewConfig = previewBuilder.config;
                ConfigOption rotationOption = ImageOutputOptions.TARGET_ROTATION;
                previewConfig.insert(rotationOption, rotation);
                previewConfig.insert(ImageOutputOptions.APP_TARGET_ROTATION, rotation);
                // The preview targets a resolution around 1280x960, and both use cases share the
                // PREFER_HIGHER mode.
                ResolutionMode ratioMode = ResolutionMode.PREFER_HIGHER;
                ResolutionRule previewRule = new ResolutionRule(3, new 
                                                        Size(
                                                                1280, 960));
                ResolutionSelectorConfig previewSelector = new ResolutionSelectorConfig(
                                                ratioMode,
                                                previewRule,
                                                                null,
                                                                0);
                MutableConfig previewSelectorConfig = previewBuilder.config;
                ConfigOption selectorOption = ImageOutputOptions.RESOLUTION_SELECTOR;
                previewSelectorConfig.insert(selectorOption, previewSelector);
                PreviewUseCase preview = previewBuilder.buildPreview();
                OptionsBuilder captureBuilder = new OptionsBuilder(1);
                Integer targetRotation = request.targetRotation;
                // A request's targetRotation overrides the display rotation for the photo only;
                // the preview always follows the display.
                int captureRotation = targetRotation != null ? targetRotation.intValue() : rotation;
                captureBuilder.config.insert(rotationOption, captureRotation);
                captureBuilder.config.insert(CaptureOptions.CAPTURE_MODE, 1);
                // checkInRange validates the JPEG quality against 1..100 before the same 90 is
                // stored.
                RangeCheck.checkInRange(90, 1, 100, "jpegQuality");
                captureBuilder.config.insert(CaptureOptions.JPEG_QUALITY, 90);
                captureBuilder.config.insert(CaptureOptions.FLASH_MODE, 0);
                ResolutionRule captureRule = ResolutionRule.CLOSEST_LOWER;
                ResolutionFilter captureFilter = new ResolutionFilter(
                                         18);
                ResolutionSelectorConfig captureSelector = new ResolutionSelectorConfig(
                                        ratioMode,
                                        captureRule,
                                        captureFilter,
                                        1);
                captureBuilder.config.insert(selectorOption, captureSelector);
                ImageCaptureUseCase imageCapture = captureBuilder.buildCapture();
                request.provider = provider;
                request.preview = preview;
                request.imageCapture = imageCapture;
                preview.setSurfaceProvider(request.entry.previewView.getSurfaceProvider());
                BoundCamera camera = provider.bindToLifecycle(
                                activity,
                                facing,
                                preview,
                                imageCapture);
                CameraStateListener listener = new CameraStateListener(this, 
                               request, imageCapture);
                LiveStateObserver cameraState = camera.getCameraInfo()
                                                          .stateSource
                                                            .getCameraState();
                request.observer = cameraState;
                request.stateListener = listener;
                cameraState.addObserver(activity, listener);
                // The session can end during binding and observer registration, so the work stops
                // here without setting ready or answering the pending result.
                if (!isActiveSession(request)) return;
                AppOpsManager.OnOpChangedListener op = 
                         request.opListener;
                if (op == null) {
                        op = new 
                         OpChangeListener(this, 0, request);
                }
                // The AppOps watcher is registered once per session; on a lens switch the stored
                // listener is kept and not registered again.
                if (request.opListener == null) {
                                request.opListener = op;
                                activity.getSystemService(AppOpsManager.class).startWatchingMode(
                                                "android:camera",
                                                activity.getPackageName(),
                                                op);
                        }
                        RequestSlotManager registry = sessionRegistry;
                        RequestKey token = request.key;
                        // Readiness is set only while the key still owns the primary slot, checked
                        // under the same lock that closeSession uses to clear it.
                        synchronized (registry) {
                            if (!registry.isPrimary(token)) return;
                            token.ready = true;
                        }
                        // The pending result is taken and cleared before success is called, so it
                        // is answered only once.
                        MethodResult pending = 
                                             request.pendingResult;
                        request.pendingResult = null;
                        if (pending != null) {
                KeyValue[] entries = new KeyValue[4];
                entries[0] = new KeyValue("sessionToken", 
                                        request.key.sessionToken);
                entries[1] = new KeyValue("ready", Boolean.TRUE);
                entries[2] = new KeyValue("canSwitchLens", request.canSwitch);
                entries[3] = new KeyValue("frontFacing", request.front);
 pending.success(MapBuilder.build(entries));
                        }
        }


   
     /**
      * Takes one photo for the session whose token matches. A stale token, the background state or
      * a lost permission gives "cancelled", and a matching session is then closed too.
      */
     public final void takePicture(String sessionToken, MethodResult result) {
        CameraSession request = session;
        if (request == null
                || !Intrinsics.areEqual(request.key.sessionToken, sessionToken)) {
            request = null;
        }
        if (request == null
                || !foreground
                || !hasCameraPermission()) {
            result.error("cancelled", "Camera session has ended", null);
            if (request != null) closeSession(request, "cancelled", true);
            return;
        }
        // The capture slot is the registry's secondary field. It is taken only when this key is
        // primary and ready and no capture holds it, so a second takePicture, or one during a lens
        // switch (ready false), gets "alreadyRunning".
        boolean reserved = false;
        if (request.imageCapture != null && request.captureResult == null) {
            RequestSlotManager registry = sessionRegistry;
            RequestKey key = request.key;
            synchronized (registry) {
                if (registry.isPrimary(key) && key.ready && registry.secondary == null) {
                    registry.secondary = key;
                    reserved = true;
                }
            }
        }
        if (!reserved) {
            result.error("alreadyRunning", 
                    "Camera is not ready or is already capturing", null);
            return;
        }
        request.captureResult = result;
        try {
            // Before each shot the preview follows the current display rotation when that rotation
            // differs and is supported; the capture uses targetRotation, or else the same display
            // rotation.
            Display display = request.entry.previewView.getDisplay();
            int rotation = display != null ? display.getRotation() : 0;
            PreviewUseCase preview = request.preview;
            if (preview != null
                    && preview.getTargetRotation() != rotation
                    && preview.isRotationSupported(rotation)) {
                preview.setTargetRotation(rotation);
            }
            Integer targetRotation = request.targetRotation;
            int captureRotation = targetRotation != null ? targetRotation : rotation;
            ImageCaptureUseCase imageCapture = request.imageCapture;
            if (imageCapture.getTargetRotation() != captureRotation) {
             imageCapture.setTargetRotation(captureRotation);
            }
                 request.imageCapture.takePicture(ActivityHelper.getMainExecutor(activity), 
                         new MultiHandler
             (this, request, 28, false));
        }catch (RuntimeException failure) {
            // The capture slot is freed before closing, since closeSession fails captureResult
            // only when secondary no longer holds this key.
            sessionRegistry.releaseSecondary(request.key);
            closeSession(request, "captureFailed", true);
        }
    }
    /**
     * Checks a captured photo and hands its JPEG bytes to native code, returning the native
     * handle, or 0 after Failures.fail. Checks run in this order: both sides 1 to 65,535 pixels,
     * JPEG format, exactly one plane, rotation 0, 90, 180 or 270 degrees, 1 byte to 64 MiB, and a
     * direct buffer.
     */
    public static long createNativeImage(ImageProxy photo) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        // Format 256 is ImageFormat.JPEG
        if (1 <= width && width < MAX_PHOTO_DIMENSION 
                            && 1 <= height
           && height < MAX_PHOTO_DIMENSION && photo.getFormat() == 256) {
            if (photo.getPlanes().length != 1)
            {
                Failures.fail("Failed requirement.");
                return 0L;
            }
            int orientation = photo.getImageInfo().getRotationDegrees();
                    
            List<Integer> validOrientations = CollectionUtils
                    .asList(0, 90, 180, 270);
                    
            if (validOrientations.contains(Integer.valueOf(orientation))) {
                PlaneProxy[] planes = photo.getPlanes();
                int planeCount = planes.length;
                if (planeCount == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                if (planeCount != 1) {
                    Failures.fail("Array has more than one element.");
                    return 0L;
                }
                ByteBuffer buf = planes[0].getBuffer();
                    // duplicate().slice() gives a view from the plane's current position to its
                    // limit with its own position, so native code reads the bytes without moving
                    // the plane buffer's position.
                    ByteBuffer pixelBuffer = buf.duplicate().slice();
                int capacity = pixelBuffer.remaining();
                if (1 <= capacity && capacity <= MAX_PHOTO_BYTES) {
                // Only a direct buffer is accepted; a heap buffer fails here.
                if (!pixelBuffer.isDirect()) {
                    Failures.fail("Failed requirement.");
                     return 0L;
                    }
                return ChatPhotoNative.INSTANCE.
                                        create
             (pixelBuffer, pixelBuffer.remaining(), orientation);
                }
                Failures.fail("Failed requirement.");
                return 0L;
            }
            Failures.fail("Failed requirement.");
            return 0L;
        }
        Failures.fail("Failed requirement.");
        return 0L;
    }
     /**
      * Reads only the image header (inJustDecodeBounds) to learn width and height without
      * allocating pixels, and returns them as a KeyValue pair. The array must hold 4 to maxBytes
      * bytes and each side must be 1 to maxDimension; with maxDimension 4096, a 4000x3000 image
      * passes and one 5000 wide fails.
      */
     public static KeyValue decodeImageSize(
              byte[] bytes, int maxDimension, int maxBytes) {
        if (4 <= bytes.length && bytes.length <= maxBytes) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
         // BitmapFactory sets outWidth and outHeight to -1 when the header cannot be decoded, so
         // unreadable data fails this range check.
         if (1 <= options.outWidth && options.outWidth <= maxDimension) {
        if (1 <= options.outHeight && options.outHeight <= maxDimension) {
         return new KeyValue(
        options.outWidth, options.outHeight);
                            }
            }
        Failures.fail("Failed requirement.");
        return null;
        }
        Failures.fail("Failed requirement.");
        return null;
    }
    
    /**
     * Turns a handle sent as a decimal string into a positive long. The string needs 1 to 20
     * characters, all digits, and the parsed value must be non-null and above 0: "42" gives 42,
     * while "0" or "000" fails.
     */
    public static long parseHandle(Object value) {
        if (!(value instanceof String)) {
            Failures.fail("Failed requirement.");
            return 0L;
        }
       String text = (String) value;
        if ((1 <= text.length() && text.length() < 21)) {
            CharSequence valueText = (CharSequence) value;
            for (int index = 0;
                    index < valueText.length();
                    ++index) {
                char character = valueText.charAt(index);
             // ':' follows '9' in ASCII, so this accepts exactly '0' through '9'; signs, spaces
             // and letters fail.
             if ('0' <= character
                    && character < ':') continue;
                Failures.fail("Failed requirement.");
                 return 0L;
                }
         Number parsedValue = LongParser
                     .parseLong(text);
                    if (parsedValue == null) {
                Failures.reportFailure();
                return 0L;
            }
            if (parsedValue.longValue() > 0L) {
                return parsedValue.longValue();
            }
            Failures.fail("Failed requirement.");
            return 0L;
        }
        Failures.fail("Failed requirement.");
        return 0L;
    }

 
    /**
     * Validates a file-based request: a map of exactly four entries, read as handle, path,
     * original and annotations. It resolves the path under the app's files directory and schedules
     * a FileProcessingTask on that file.
     */
    public final void processFile(
    Map arguments, MethodResult result) {
        boolean isOriginal;
        CameraCaptureNode captureNode;
        if (arguments.size() != 4) {
            Failures.fail("Failed requirement.");
            return;
        }
        long handle = parseHandle(arguments.get("handle"));
           Object rawPath = arguments.get("path");
          String path = null;
        if (rawPath instanceof String) {
            path = (String) rawPath;
        }
        // A non-string path or a non-Boolean original ends with Failures.reportFailure before
        // anything is scheduled.
        if (path == null) {
            Failures.reportFailure();
            return;
        } Object rawOriginal = arguments.get("original");
        Boolean original = null;
        if (rawOriginal instanceof Boolean) {
            
            original = (Boolean) rawOriginal;
        }
        if (original == null) {
            Failures.reportFailure();
            return;
        }
        isOriginal = original;
        captureNode = new CameraCaptureNode(arguments.get("annotations"));
        File filesDir = activity.getFilesDir();
        File file = fileResolver.resolve(filesDir, path, true);
        // Only a file named source.bin is accepted, whatever directory the resolver returned.
        if (!Intrinsics.areEqual(file.getName(), "source.bin")) {
            Failures.fail("Failed requirement.");
            return;
        }
        scheduleProcessing(handle, result, new 
        FileSource(8, file), new FileProcessingTask(handle, file, isOriginal, captureNode, this));
    }


    /**
     * Like processFile but with three entries (handle, original, annotations) and no file, so
     * scheduleProcessing gets a null FileSource and a PhotoCallback task.
     */
    public final void processBytes(
    Map arguments, MethodResult result) {
        boolean isOriginal;
        CameraCaptureNode annotations;
        if (arguments.size() != 3) {
            Failures.fail("Failed requirement.");
            return;
        }
        long handle = parseHandle(arguments.get("handle"));
          Object rawOriginal = arguments.get("original");
        Boolean original = null;
        if (rawOriginal instanceof Boolean) {
            original = (Boolean) rawOriginal;
        }
        if (original == null) {
            Failures.reportFailure();
            return;
        }
        isOriginal = original;
        annotations = new CameraCaptureNode
                       (arguments.get("annotations"));
        scheduleProcessing(handle, result, null, new PhotoCallback(handle, 
                                                       isOriginal, annotations));
    }


   
    /**
     * Reserves the photo handle and queues a ProcessTask on the single worker thread. The retained
     * flag allows one processing run at a time across all handles, and the handle must still be
     * held by the registry. Outside the foreground, an unknown handle or a busy flag all give
     * "Photo has expired or is busy".
     */
    public final void scheduleProcessing(long handle, MethodResult result, 
    FileSource value, PhotoTask task) {
        boolean reserved = false;
        if (this.foreground) {
            RequestSlotManager registry = sessionRegistry;
            synchronized (registry) {
                // retained is tested and set under one lock, so two concurrent calls cannot both
                // reserve.
                if (registry.isHeld(handle) && !registry.retained) {
                    registry.retained = true;
                    reserved = true;
                }
            }
        }
        if (!reserved) {
          result.error("cancelled", "Photo has expired or is busy", null);
            return ;
        }
        try {
                executor.execute(new ProcessTask(
                                this, 
                                handle, 
                                task, 
                                value, 
                                result
                        ));
        } catch (RejectedExecutionException ignored) {
                // When the executor refuses the task, for example after detach shut it down, the
                // handle is expired and the caller gets an error.
                sessionRegistry.expire(handle);
                result.error("cancelled", "Photo processing has stopped", null);
        }
    }


    /**
     * Moves the session to the other lens by unbinding and rebinding on the same provider;
     * bindCamera answers through pendingResult when it finishes. This needs both lenses and a
     * bound provider, with no open, switch or capture result pending. The registry must also show
     * this key as primary with the capture slot free.
     */
    public final void switchCamera(String sessionToken, MethodResult result) {
        CameraSession request = session;
        if (request == null
                || !Intrinsics.areEqual(request.key.sessionToken, sessionToken)) {
            request = null;
        }
        if (request == null
                || !foreground
                || !hasCameraPermission()) {
            result.error("cancelled", "Camera session has ended", null);
            if (request != null) closeSession(request, "cancelled", true);
            return;
        }
        CameraProvider provider = request.provider;
        boolean staged = false;
          if (request.canSwitch
                      && provider != null
                        && request.pendingResult == null
                    && request.captureResult == null) {
            RequestSlotManager registry = sessionRegistry;
            RequestKey key = request.key;
            synchronized (registry) {
                if (registry.isPrimary(key) && registry.secondary == null) {
                    // ready goes false under the lock so takePicture refuses while the lens
                    // changes; bindCamera sets it again.
                    key.ready = false;
                    staged = true;
                }
            }
        }
        if (!staged) {
            result.error(
          "alreadyRunning", "Camera cannot switch lenses now", null);
            return;
        }
        request.pendingResult = result;
            // Example: a back-facing session sets front to true, and since canSwitch means both
            // lenses were found, bindCamera picks FRONT.
            request.front = !request.front;
        disposeSessionResources(request);
        try {
            bindCamera(request, provider);
        }catch (RuntimeException failure) {
            closeSession(request, "cameraUnavailable", true);
        }
    }


   
    /**
     * Starts a camera session for a platform view entry. It needs the foreground, a channel, an
     * entry with a matching sessionToken and a free primary slot; startRequest refuses a taken
     * slot with IllegalStateException. With permission the session starts at once; otherwise a
     * permission request goes out with a request code from assignId.
     */
    public final void openCamera(String sessionToken, int entryHandle, MethodResult result) {
        RequestSlotManager registry = sessionRegistry;
        if (!foreground || channel == null) {
            result.error("foregroundRequired", "Open the camera in the foreground", null);
            return;
        }
        SessionPlatformView entry = (SessionPlatformView) requests.get(entryHandle);
        if (entry == null
                || !Intrinsics.areEqual(entry.sessionToken, sessionToken)) {
            Failures.reportFailure();
            return;
        }
        RequestKey key;
        try {
            key = registry.startRequest(entryHandle, sessionToken);
        }catch (IllegalStateException ignored) {
            result.error("alreadyRunning", "A camera request is already running", null);
            return;
        }
        CameraSession request = new CameraSession(key, entry, result);
        // session is set before startSession because isActiveSession compares against it; without
        // this startSession would return at once.
        session = request;
        try {
            if (hasCameraPermission()) {
                startSession(request);
                return;
            }
            ActivityHelper.requestPermissions(activity,
                    new String[]{"android.permission.CAMERA"},
                    registry.assignId(key));
        } catch (RuntimeException failure) {
            closeSession(request, "cameraUnavailable", true);
        }
    }

}
