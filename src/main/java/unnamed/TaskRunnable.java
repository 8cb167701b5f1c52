/*
 * Runs one of many unrelated deferred actions, selected by kind, on three untyped payload fields
 * that each case casts to the types it expects. Callers build an instance with the matching kind
 * and hand it to a thread or handler. Several cases do work off the main thread and then post a
 * follow-up runnable to a main Handler with the results. Others just complete callbacks, futures
 * or pending requests. Any kind not matched by a case, including values above 28, falls to the
 * default branch.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;

import com.valsaza.webrtc.GetUserMediaImpl;
import com.valsaza.webrtc.LocalTrack;
import com.valsaza.webrtc.MethodCallHandlerImpl;
import com.valsaza.webrtc.video.LocalVideoTrack;
import com.peldetia.im_app.ChatPhotoNative;
import com.peldetia.im_app.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.storage.FileSource;
import org.webrtc.EglRenderer;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the sink, request and extra object in order; the mapper argument is not kept, and
     * cases 1 and 2 map the request through ResponseMapper's static method instead.
     */
    public TaskRunnable(unnamed.ResponseSink responseSink, unnamed.ResponseMapper responseMapper, Request request, Object obj, int i) {
        this.kind = i;
        this.first = responseSink;
        this.second = request;
        this.third = obj;
    }

    /**
     * Fixes kind to 8, so run configures the pipeline's renderer and completes the given future.
     */
    public TaskRunnable(RendererPipeline rendererPipeline, RendererConfig rendererConfig, FutureCompleter resultCompleter) {
        this.kind = 8;
        Map emptyMap = Collections.EMPTY_MAP;
        this.first = rendererPipeline;
        this.second = rendererConfig;
        this.third = resultCompleter;
    }

    /**
     * Fixes kind to 9, the same flow as kind 8 but configuring the processor pipeline's stage.
     */
    public TaskRunnable(ProcessorPipeline processorPipeline, RendererConfig rendererConfig, FutureCompleter resultCompleter) {
        this.kind = 9;
        Map emptyMap = Collections.EMPTY_MAP;
        this.first = processorPipeline;
        this.second = rendererConfig;
        this.third = resultCompleter;
    }

    @Override
    public final void run() {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                final List list = (List) third;
                Throwable th = (Throwable) first;
                final ListResultHolder listResultHolder = (ListResultHolder) second;
                // A non-null error takes precedence, and the list is delivered only when first is
                // null.
                if (th != null) {
                    listResultHolder.callback.onError(th);
                    return;
                } else {
                    listResultHolder.callback.onSuccess(list);
                    return;
                }
            case 1:
                ResponseSink responseSink = (ResponseSink) first;
                Request request = (Request) second;
                ResultPayload resultPayload = (ResultPayload) third;
                // The request is mapped before delivery; case 2 follows the same shape for errors.
                responseSink.deliverResult(ResponseMapper.map(request), resultPayload);
                return;
            case 2:
                ResponseSink responseSink2 = (ResponseSink) first;
                Request request2 = (Request) second;
                ErrorPayload errorPayload = (ErrorPayload) third;
                responseSink2.deliverError(ResponseMapper.map(request2), errorPayload);
                return;
            case 3:
                ArrayList arrayList = (ArrayList) first;
                FrameSink frameSink = (FrameSink) second;
                String str = (String) third;
                // Linear search for the first source whose id equals the target string; when none
                // matches, or the match has no consumer, nothing happens. An
                // IllegalArgumentException raised along the way is swallowed the same way.
                try {
                    int size = arrayList.size();
                    Object found = null;
                    for (int i2 = 0; i2 < size; i2++) {
                        Object candidate = arrayList.get(i2);
                        if (StringFunctions.equal(((FrameSource) candidate).id(), str)) {
                            found = candidate;
                            break;
                        }
                    }
                    FrameSource frameSource = (FrameSource) found;
                    if (frameSource != null) {
                        FrameConsumer frameConsumer = frameSource.getConsumer();
                        if (frameConsumer != null) {
                            frameConsumer.consume(frameSink);
                            return;
                        }
                    }
                } catch (IllegalArgumentException unused) {
                }
                return;
            case 4:
                CameraController cameraController = (CameraController) first;
                CameraSession captureRequest2 = (CameraSession) second;
                final CameraFuture handleFuture = (CameraFuture) third;
                // Acts only if this session is still the active one, so a stale session is
                // ignored. In the foreground with camera permission, it blocks on the provider
                // future and binds. If that fails, the session is closed as "cameraUnavailable".
                // Otherwise the reason is "backgrounded" when not in the foreground, or
                // "permissionDenied" when in the foreground without permission.
                if (cameraController.isActiveSession(captureRequest2)) {
                    if (cameraController.foreground && cameraController.hasCameraPermission()) {
                        try {
                            CameraProvider await = (CameraProvider) handleFuture.get();
                            cameraController.bindCamera(captureRequest2, await);
                        } catch (Exception unused2) {
                            cameraController.closeSession(captureRequest2, "cameraUnavailable", true);
                        }
                    } else {
                        cameraController.closeSession(captureRequest2, cameraController.foreground ? "permissionDenied" : "backgrounded", true);
                    }
                }
                return;
            case 5:
                final CameraController cameraController2 = (CameraController) first;
                final CameraSession captureRequest22 = (CameraSession) second;
                ImageProxy capturedImage = (ImageProxy) third;
                // Three holders collect the outcome for the main-thread follow-up: the native
                // handle, the metadata map, and an error code. The holders that are not set stay
                // null.
                final ObjectRef valueHolder23 = new ObjectRef();
                final ObjectRef valueHolder24 = new ObjectRef();
                final ObjectRef valueHolder25 = new ObjectRef();
                try {
                    Long handle = null;
                    try {
                        // A native copy is made only for the primary session, and the captured
                        // image is closed in every case.
                        if (cameraController2.sessionRegistry.isPrimary(captureRequest22.key)) {
                            handle = CameraController.createNativeImage(capturedImage);
                        }
                    } finally {
                        // The image is released whether or not the native copy succeeded.
                        try {
                            capturedImage.close();
                        } catch (RuntimeException unused3) {
                        }
                    }
                    valueHolder23.value = handle;
                    // The handle is recorded on the session even when the second primary check
                    // below fails, so the follow-up can still see it.
                    captureRequest22.handle = handle;
                    if (handle != null && cameraController2.sessionRegistry.isPrimary(captureRequest22.key)) {
                        long[] describe = ChatPhotoNative.INSTANCE.describe(handle);
                        // describe must return four values, read as width, height, rotation and
                        // size. Any failed check throws IllegalArgumentException, which becomes
                        // "imageTooLarge".
                        if (describe.length != 4) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        int sourceWidth = (int) describe[0];
                        int sourceHeight = (int) describe[1];
                        int rotation = (int) describe[2];
                        // Both dimensions must lie in 1..65535.
                        if (1 > sourceWidth || sourceWidth >= 65536 || 1 > sourceHeight || sourceHeight >= 65536) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        if (!CollectionUtils.toList(new Integer[]{0, 90, 180, 270}).contains(rotation)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        byte[] preview = ChatPhotoNative.INSTANCE.preview(handle);
                        KeyValue decodeImageSize = CameraController.decodeImageSize(preview, 2048, 4194304);
                        // For rotations of 90 or 270 the reported width and height are swapped,
                        // while the source values are kept as given. For example, source 4000x3000
                        // at rotation 90 reports width 3000 and height 4000. At rotation 0 or 180
                        // it stays 4000x3000.
                        valueHolder24.value = MapBuilder.build(new KeyValue[]{new KeyValue("sessionToken", captureRequest22.key.sessionToken), new KeyValue("handle", String.valueOf(handle.longValue())), new KeyValue("previewBytes", preview), new KeyValue("width", Integer.valueOf(rotation % 180 == 0 ? sourceWidth : sourceHeight)), new KeyValue("height", Integer.valueOf(rotation % 180 == 0 ? sourceHeight : sourceWidth)), new KeyValue("sourceWidth", Integer.valueOf(sourceWidth)), new KeyValue("sourceHeight", Integer.valueOf(sourceHeight)), new KeyValue("rotation", Integer.valueOf(rotation)), new KeyValue("size", Long.valueOf(describe[3])), new KeyValue("previewWidth", decodeImageSize.first), new KeyValue("previewHeight", decodeImageSize.second)});
                    }
                } catch (IllegalArgumentException unused4) {
                    valueHolder25.value = "imageTooLarge";
                } catch (RuntimeException unused5) {
                    valueHolder25.value = "captureFailed";
                } catch (LinkageError unused6) {
                    valueHolder25.value = "captureFailed";
                } catch (OutOfMemoryError unused7) {
                    valueHolder25.value = "imageTooLarge";
                }
                // Posts the handle, metadata and error code to the main handler as kind 1.
                cameraController2.mainHandler.post(new DispatchRunnable(valueHolder23, valueHolder24, cameraController2, captureRequest22, valueHolder25, 1));
                return;
            case 6:
                ViewGroup viewGroup = (ViewGroup) first;
                // The view's pending transition is ended first, and only then is the host told
                // that this transition has finished.
                viewGroup.endViewTransition((View) second);
                TransitionTask transitionTask = (TransitionTask) third;
                ((TransitionHost) transitionTask.holder.value).endTransition(transitionTask);
                return;
            case 7:
                RendererPipeline rendererPipeline = (RendererPipeline) first;
                Runnable runnable = (Runnable) second;
                Runnable runnable2 = (Runnable) third;
                // Runs the first runnable when the pipeline is ready, otherwise the second; case
                // 10 does the same for the processor pipeline.
                if (rendererPipeline.ready) {
                    runnable.run();
                    return;
                } else {
                    runnable2.run();
                    return;
                }
            case 8:
                RendererPipeline rendererPipeline2 = (RendererPipeline) first;
                RendererConfig rendererConfig = (RendererConfig) second;
                Map emptyMap = Collections.EMPTY_MAP;
                FutureCompleter resultCompleter = (FutureCompleter) third;
                try {
                    // Completes the future with null on success. Only a RuntimeException is moved
                    // into the future; anything else propagates out of run. Case 9 repeats this
                    // for the processor stage.
                    rendererPipeline2.renderer.configure(rendererConfig);
                    resultCompleter.set(null);
                    return;
                } catch (RuntimeException e) {
                    resultCompleter.setException(e);
                    return;
                }
            case 9:
                ProcessorPipeline processorPipeline = (ProcessorPipeline) first;
                RendererConfig rendererConfig2 = (RendererConfig) second;
                Map emptyMap2 = Collections.EMPTY_MAP;
                FutureCompleter resultCompleter2 = (FutureCompleter) third;
                try {
                    processorPipeline.stage.configure(rendererConfig2);
                    resultCompleter2.set(null);
                    return;
                } catch (RuntimeException e2) {
                    resultCompleter2.setException(e2);
                    return;
                }
            case 10:
                ProcessorPipeline processorPipeline2 = (ProcessorPipeline) first;
                Runnable runnable3 = (Runnable) second;
                Runnable runnable4 = (Runnable) third;
                if (processorPipeline2.ready) {
                    runnable3.run();
                    return;
                } else {
                    runnable4.run();
                    return;
                }
            case 11:
                EglRenderer.f((EglRenderer) first, (CountDownLatch) second, (EglRenderer.FrameListener) third);
                return;
            case 12:
                EglRenderer.b((EglRenderer) first, (CountDownLatch) second, (EglRenderer.RenderListener) third);
                return;
            case 13:
                FontRequestHolder fontRequestHolder = (FontRequestHolder) first;
                LoadCallback loadCallback = (LoadCallback) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                try {
                    ProviderResult find = FontProvider.find(fontRequestHolder.request);
                    if (find != null) {
                        FontLoaderState fontLoaderState = find.state;
                        // The executor is stored under the loader state's lock before the listener
                        // is registered.
                        synchronized (fontLoaderState.lock) {
                            fontLoaderState.executor = threadPoolExecutor;
                        }
                        find.state.register(new ListenerWrapper(loadCallback, threadPoolExecutor));
                        return;
                    }
                    // A missing provider is turned into an exception here so that it takes the
                    // same failure path as any error from lookup or registration. That path
                    // reports the error to the callback and shuts down the executor.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th4) {
                    loadCallback.onFailure(th4);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 14:
                GetUserMediaImpl.b((GetUserMediaImpl) first, (Integer) second, (Runnable) third);
                return;
            case 15:
                GetUserMediaImpl.k((GetUserMediaImpl) first, (LocalVideoTrack) second, (String) third);
                return;
            case 16:
                ((TaskHost) first).execute((Executor) second, (MultiHandler) third);
                return;
            case 17:
                ShareTask shareTask = (ShareTask) first;
                ResultHolder resultHolder = shareTask.holder;
                Converter converter = (Converter) second;
                IncomingShareHandler incomingShareHandler = (IncomingShareHandler) third;
                final ObjectRef valueHolder26 = new ObjectRef();
                final ObjectRef valueHolder27 = new ObjectRef();
                try {
                    // The holder is reset before converting. If conversion throws, it is reset
                    // again. If that second reset fails with ResetFailure, that failure replaces
                    // the original error as the one reported.
                    resultHolder.reset();
                    valueHolder26.value = converter.convert(shareTask);
                } catch (Exception e3) {
                    try {
                        resultHolder.reset();
                    } catch (ResetFailure e4) {
                        e3 = e4;
                    }
                    valueHolder27.value = e3;
                }
                // Posts as kind 6 to the main handler; exactly one of the error or result holders
                // is set.
                ShareRuntime.mainHandler.post(new DispatchTask(incomingShareHandler, shareTask, valueHolder27, valueHolder26, 6));
                return;
            case 18:
                String path = (String) first;
                File[] fileArr = new File[3];
                MapStorageBridge mapStorageBridge = (MapStorageBridge) second;
                final Handler handler = mapStorageBridge.mainHandler;
                final MethodChannelResult methodChannelResult = (MethodChannelResult) third;
                try {
                    // Canonical paths remove "." and ".." segments, so a path cannot climb out of
                    // a root through them. The roots are the app data dir and the external files
                    // and cache dirs, with unavailable ones dropped.
                    final File canonicalFile = new File(path).getCanonicalFile();
                    Context storageContext = mapStorageBridge.context;
                    fileArr[0] = new File(storageContext.getApplicationInfo().dataDir);
                    fileArr[1] = storageContext.getExternalFilesDir(null);
                    fileArr[2] = storageContext.getExternalCacheDir();
                    ArrayList list2 = CollectionUtils.nonNullList(fileArr);
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(list2));
                    int size2 = list2.size();
                    for (int i6 = 0; i6 < size2; i6++) {
                        arrayList2.add(((File) list2.get(i6)).getCanonicalFile());
                    }
                    // Only report free space for directories inside the app's own storage roots.
                    if (canonicalFile.isDirectory() && !arrayList2.isEmpty()) {
                        int size3 = arrayList2.size();
                        for (int i7 = 0; i7 < size3; i7++) {
                            File file = (File) arrayList2.get(i7);
                            // Appending the separator makes a root such as /a/files match
                            // /a/files/x but not /a/files2.
                            if (canonicalFile.equals(file) || StringFunctions.startsWith(canonicalFile.getPath(), file.getPath() + File.separator, false)) {
                                long availableBytes = new StatFs(canonicalFile.getPath()).getAvailableBytes();
                                // Posts the free byte count to the main handler as kind 2.
                                handler.post(new StorageResultTask(mapStorageBridge, methodChannelResult, availableBytes, 2));
                                return;
                            }
                        }
                    }
                    // Any non-directory, unmatched path, or I/O failure reaches the catch and is
                    // posted as kind 5.
                    throw new IllegalArgumentException("Failed requirement.");
                } catch (Exception unused18) {
                    handler.post(new DispatchRunnable2(mapStorageBridge, 5, methodChannelResult));
                    return;
                }
            case 19:
                OfflineManager offlineManager = (OfflineManager) first;
                BooleanCallback booleanCallback = (BooleanCallback) second;
                MapStorageBridge mapStorageBridge2 = (MapStorageBridge) third;
                try {
                    // A RuntimeException thrown while starting the region listing is reported to
                    // the callback as false.
                    offlineManager.g(new BridgeRegionsCallback(mapStorageBridge2, booleanCallback));
                } catch (RuntimeException e5) {
                    booleanCallback.onResult(Boolean.FALSE);
                }
                return;
            case 20:
                MainActivity mainActivity = (MainActivity) first;
                PendingRequest pendingRequest = (PendingRequest) second;
                Object result = third;
                // Answers the pending request only if it is still registered, and removing it
                // first ensures each request is answered at most once. Case 21 applies the same
                // check before sending the "IO_ERROR" error with the exception's message.
                if (mainActivity.activeResults.remove(pendingRequest)) {
                    pendingRequest.success(result);
                    return;
                }
                return;
            case 21:
                MainActivity mainActivity2 = (MainActivity) first;
                PendingRequest pendingRequest2 = (PendingRequest) second;
                Exception exception = (Exception) third;
                if (mainActivity2.activeResults.remove(pendingRequest2)) {
                    pendingRequest2.error("IO_ERROR", exception.getMessage(), null);
                    return;
                }
                return;
            case 22:
                MethodCallHandlerImpl.t((MethodCallHandlerImpl) first, (Boolean) second, (LocalTrack) third);
                return;
            case 23:
                MethodCallHandlerImpl.s((MethodCallHandlerImpl) first, (TrackInfo) second, (String) third);
                return;
            case 24:
                OfflineManager offlineManager2 = (OfflineManager) first;
                RegionCallback regionCallback = (RegionCallback) second;
                String createError = (String) third;
                Context context = offlineManager2.c;
                // Before the region result is reported, the file source for the manager's context
                // is deactivated. Case 25 does the same before reporting a created region.
                org.maplibre.android.net.a.c(context).b();
                FileSource.b(context).deactivate();
                regionCallback.onError(createError);
                return;
            case 25:
                OfflineManager offlineManager3 = (OfflineManager) first;
                RegionCallback regionCallback2 = (RegionCallback) second;
                OfflineRegion offlineRegion = (OfflineRegion) third;
                Context context2 = offlineManager3.c;
                org.maplibre.android.net.a.c(context2).b();
                FileSource.b(context2).deactivate();
                regionCallback2.onCreate(offlineRegion);
                return;
            case 26:
                OfflineManager offlineManager4 = (OfflineManager) first;
                SuccessCallback successCallback = (SuccessCallback) second;
                String errorMessage = (String) third;
                // Cases 26, 27, 28 and the default deactivate the manager's own file source before
                // invoking their callback.
                offlineManager4.fileSource.deactivate();
                successCallback.onError(errorMessage);
                return;
            case 27:
                OfflineManager offlineManager5 = (OfflineManager) first;
                OfflineManager.ListOfflineRegionsCallback listOfflineRegionsCallback = (OfflineManager.ListOfflineRegionsCallback) second;
                OfflineRegion[] offlineRegionArr = (OfflineRegion[]) third;
                offlineManager5.fileSource.deactivate();
                listOfflineRegionsCallback.onList(offlineRegionArr);
                return;
            case 28:
                OfflineManager offlineManager6 = (OfflineManager) first;
                OfflineManager.ListOfflineRegionsCallback listOfflineRegionsCallback2 = (OfflineManager.ListOfflineRegionsCallback) second;
                String listError = (String) third;
                offlineManager6.fileSource.deactivate();
                listOfflineRegionsCallback2.onError(listError);
                return;
            default:
                OfflineManager offlineManager7 = (OfflineManager) first;
                // Every kind not handled above ends here: the second field is cast to
                // ErrorCallback and given the third as a String message.
                offlineManager7.fileSource.deactivate();
                ((ErrorCallback) second).onError((String) third);
                return;
        }
    }
}
