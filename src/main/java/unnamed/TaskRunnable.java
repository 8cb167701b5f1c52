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

/**
 * One runnable type serves many call sites. The kind value picks the branch, and each branch casts
 * first, second and third to its own types. The constructor argument order must match the casts in
 * that branch.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The mapper argument is not stored. Kinds 1 and 2 map the request through the static
     * ResponseMapper.map when they run.
     */
    public TaskRunnable(unnamed.ResponseSink responseSink, unnamed.ResponseMapper responseMapper, Request request, Object obj, int i) {
        this.kind = i;
        this.first = responseSink;
        this.second = request;
        this.third = obj;
    }

    /**
     * Always runs as kind 8, so first is read as a RendererPipeline.
     */
    public TaskRunnable(RendererPipeline rendererPipeline, RendererConfig rendererConfig, FutureCompleter resultCompleter) {
        this.kind = 8;
        Map emptyMap = Collections.EMPTY_MAP;
        this.first = rendererPipeline;
        this.second = rendererConfig;
        this.third = resultCompleter;
    }

    /**
     * Always runs as kind 9, so first is read as a ProcessorPipeline.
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
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        // Any kind not listed below, including values above 28, falls to the default branch.
        switch (this.kind) {
            case 0:
                final List list = (List) obj;
                Throwable th = (Throwable) obj3;
                final ListResultHolder listResultHolder = (ListResultHolder) obj2;
                // A non-null error wins and the list is ignored. Only one of the two callbacks
                // fires.
                if (th != null) {
                    listResultHolder.callback.onError(th);
                    return;
                } else {
                    listResultHolder.callback.onSuccess(list);
                    return;
                }
            case 1:
                ResponseSink responseSink = (ResponseSink) obj3;
                Request request = (Request) obj2;
                ResultPayload resultPayload = (ResultPayload) obj;
                responseSink.deliverResult(ResponseMapper.map(request), resultPayload);
                return;
            case 2:
                ResponseSink responseSink2 = (ResponseSink) obj3;
                Request request2 = (Request) obj2;
                ErrorPayload errorPayload = (ErrorPayload) obj;
                responseSink2.deliverError(ResponseMapper.map(request2), errorPayload);
                return;
            case 3:
                ArrayList arrayList = (ArrayList) obj3;
                FrameSink frameSink = (FrameSink) obj2;
                String str = (String) obj;
                try {
                    // Linear search where the first source whose id equals str wins. If no source
                    // matches or it has no consumer, the frame sink is simply not delivered.
                    int size = arrayList.size();
                    Object obj4 = null;
                    for (int i2 = 0; i2 < size; i2++) {
                        Object obj5 = arrayList.get(i2);
                        if (StringFunctions.equal(((FrameSource) obj5).id(), str)) {
                            obj4 = obj5;
                            break;
                        }
                    }
                    FrameSource frameSource = (FrameSource) obj4;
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
                CameraController cameraController = (CameraController) obj3;
                CameraSession captureRequest2 = (CameraSession) obj2;
                final CameraFuture handleFuture = (CameraFuture) obj;
                // Nothing happens if a newer request has replaced this one in the meantime.
                if (cameraController.isActiveSession(captureRequest2)) {
                    if (cameraController.foreground && cameraController.hasCameraPermission()) {
                        try {
                            // Any failure while waiting on the future, including interruption,
                            // closes the session as cameraUnavailable.
                            CameraProvider await = (CameraProvider) handleFuture.get();
                            cameraController.bindCamera(captureRequest2, await);
                        } catch (Exception unused2) {
                            cameraController.closeSession(captureRequest2, "cameraUnavailable", true);
                        }
                    } else {
                        // A background app reports backgrounded. A foreground app without camera
                        // permission reports permissionDenied.
                        cameraController.closeSession(captureRequest2, cameraController.foreground ? "permissionDenied" : "backgrounded", true);
                    }
                }
                return;
            case 5:
                final CameraController cameraController2 = (CameraController) obj3;
                final CameraSession captureRequest22 = (CameraSession) obj2;
                ImageProxy capturedImage = (ImageProxy) obj;
                // These three holders carry the handle, the result map and the error code to the
                // handler thread. At most one of map and error is set.
                final ObjectRef valueHolder23 = new ObjectRef();
                final ObjectRef valueHolder24 = new ObjectRef();
                final ObjectRef valueHolder25 = new ObjectRef();
                try {
                    Long handle = null;
                    try {
                        // The native copy is made only while the session is still registered, so a
                        // closed session leaves the handle null.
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
                    // The handle is stored on the request before validation. If a later check
                    // throws, the dispatch still receives this handle along with the error.
                    captureRequest22.handle = handle;
                    if (handle != null && cameraController2.sessionRegistry.isPrimary(captureRequest22.key)) {
                        long[] describe = ChatPhotoNative.INSTANCE.describe(handle);
                        // describe yields width, height, rotation and size, in that order.
                        if (describe.length != 4) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        int i3 = (int) describe[0];
                        int i4 = (int) describe[1];
                        int i5 = (int) describe[2];
                        // Each source dimension must lie in 1..65535.
                        if (1 > i3 || i3 >= 65536 || 1 > i4 || i4 >= 65536) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // Rotation must be a quarter turn. Any other value is reported as
                        // imageTooLarge through the IllegalArgumentException path.
                        if (!CollectionUtils.toList(new Integer[]{0, 90, 180, 270}).contains(i5)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        byte[] preview = ChatPhotoNative.INSTANCE.preview(handle);
                        KeyValue decodeImageSize = CameraController.decodeImageSize(preview, 2048, 4194304);
                        // For 90 or 270 the reported width and height are swapped. For example, a
                        // 4000x3000 source at 90 is reported as 3000 wide and 4000 high, while
                        // sourceWidth and sourceHeight stay 4000 and 3000.
                        valueHolder24.value = MapBuilder.build(new KeyValue[]{new KeyValue("sessionToken", captureRequest22.key.sessionToken), new KeyValue("handle", String.valueOf(handle.longValue())), new KeyValue("previewBytes", preview), new KeyValue("width", Integer.valueOf(i5 % 180 == 0 ? i3 : i4)), new KeyValue("height", Integer.valueOf(i5 % 180 == 0 ? i4 : i3)), new KeyValue("sourceWidth", Integer.valueOf(i3)), new KeyValue("sourceHeight", Integer.valueOf(i4)), new KeyValue("rotation", Integer.valueOf(i5)), new KeyValue("size", Long.valueOf(describe[3])), new KeyValue("previewWidth", decodeImageSize.first), new KeyValue("previewHeight", decodeImageSize.second)});
                    }
                } catch (IllegalArgumentException unused4) {
                    // This catch must stay ahead of the RuntimeException catch because
                    // IllegalArgumentException is a subclass. Failed requirement checks end up
                    // here.
                    valueHolder25.value = "imageTooLarge";
                } catch (RuntimeException unused5) {
                    valueHolder25.value = "captureFailed";
                } catch (LinkageError unused6) {
                    // Includes UnsatisfiedLinkError when the native methods cannot be bound.
                    valueHolder25.value = "captureFailed";
                } catch (OutOfMemoryError unused7) {
                    valueHolder25.value = "imageTooLarge";
                }
                // The outcome is always posted, whether it is a success, an error or neither, so
                // the handler thread sees exactly one dispatch per capture.
                cameraController2.mainHandler.post(new DispatchRunnable(valueHolder23, valueHolder24, cameraController2, captureRequest22, valueHolder25, 1));
                return;
            case 6:
                ViewGroup viewGroup = (ViewGroup) obj3;
                // The view transition ends before the host is told, so the host sees the view
                // already detached.
                viewGroup.endViewTransition((View) obj2);
                TransitionTask transitionTask = (TransitionTask) obj;
                ((TransitionHost) transitionTask.holder.value).endTransition(transitionTask);
                return;
            case 7:
                RendererPipeline rendererPipeline = (RendererPipeline) obj3;
                Runnable runnable = (Runnable) obj2;
                Runnable runnable2 = (Runnable) obj;
                // Readiness is read when the task runs, not when it was posted.
                if (rendererPipeline.ready) {
                    runnable.run();
                    return;
                } else {
                    runnable2.run();
                    return;
                }
            case 8:
                RendererPipeline rendererPipeline2 = (RendererPipeline) obj3;
                RendererConfig rendererConfig = (RendererConfig) obj2;
                Map emptyMap = Collections.EMPTY_MAP;
                FutureCompleter resultCompleter = (FutureCompleter) obj;
                try {
                    rendererPipeline2.renderer.configure(rendererConfig);
                    // Success completes with null. Only RuntimeException is routed to the
                    // completer, and other throwables propagate out of run.
                    resultCompleter.set(null);
                    return;
                } catch (RuntimeException e) {
                    resultCompleter.setException(e);
                    return;
                }
            case 9:
                ProcessorPipeline processorPipeline = (ProcessorPipeline) obj3;
                RendererConfig rendererConfig2 = (RendererConfig) obj2;
                Map emptyMap2 = Collections.EMPTY_MAP;
                FutureCompleter resultCompleter2 = (FutureCompleter) obj;
                try {
                    processorPipeline.stage.configure(rendererConfig2);
                    resultCompleter2.set(null);
                    return;
                } catch (RuntimeException e2) {
                    resultCompleter2.setException(e2);
                    return;
                }
            case 10:
                ProcessorPipeline processorPipeline2 = (ProcessorPipeline) obj3;
                Runnable runnable3 = (Runnable) obj2;
                Runnable runnable4 = (Runnable) obj;
                // Readiness is read when the task runs, not when it was posted.
                if (processorPipeline2.ready) {
                    runnable3.run();
                    return;
                } else {
                    runnable4.run();
                    return;
                }
            case 11:
                EglRenderer.f((EglRenderer) obj3, (CountDownLatch) obj2, (EglRenderer.FrameListener) obj);
                return;
            case 12:
                EglRenderer.b((EglRenderer) obj3, (CountDownLatch) obj2, (EglRenderer.RenderListener) obj);
                return;
            case 13:
                FontRequestHolder fontRequestHolder = (FontRequestHolder) obj3;
                LoadCallback loadCallback = (LoadCallback) obj2;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) obj;
                try {
                    ProviderResult find = FontProvider.find(fontRequestHolder.request);
                    if (find != null) {
                        FontLoaderState fontLoaderState = find.state;
                        // The executor is assigned under the loader's lock.
                        synchronized (fontLoaderState.lock) {
                            fontLoaderState.executor = threadPoolExecutor;
                        }
                        find.state.register(new ListenerWrapper(loadCallback, threadPoolExecutor));
                        return;
                    }
                    // A missing provider is treated like any other failure below.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th4) {
                    loadCallback.onFailure(th4);
                    // On failure the callback is told first, and then the pool is shut down so it
                    // accepts no further work.
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 14:
                GetUserMediaImpl.b((GetUserMediaImpl) obj3, (Integer) obj2, (Runnable) obj);
                return;
            case 15:
                GetUserMediaImpl.k((GetUserMediaImpl) obj3, (LocalVideoTrack) obj2, (String) obj);
                return;
            case 16:
                ((TaskHost) obj3).execute((Executor) obj2, (MultiHandler) obj);
                return;
            case 17:
                ShareTask shareTask = (ShareTask) obj3;
                ResultHolder resultHolder = shareTask.holder;
                Converter converter = (Converter) obj2;
                IncomingShareHandler incomingShareHandler = (IncomingShareHandler) obj;
                final ObjectRef valueHolder26 = new ObjectRef();
                final ObjectRef valueHolder27 = new ObjectRef();
                try {
                    // The holder is cleared before converting so no earlier state leaks into this
                    // result.
                    resultHolder.reset();
                    valueHolder26.value = converter.convert(shareTask);
                } catch (Exception e3) {
                    try {
                        resultHolder.reset();
                    } catch (ResetFailure e4) {
                        // If the cleanup reset also fails, its exception replaces the conversion
                        // error.
                        e3 = e4;
                    }
                    valueHolder27.value = e3;
                }
                // Result and error are handed to the main thread together, and at most one of them
                // is non-null.
                ShareRuntime.mainHandler.post(new DispatchTask(incomingShareHandler, shareTask, valueHolder27, valueHolder26, 6));
                return;
            case 18:
                String path = (String) obj3;
                File[] fileArr = new File[3];
                MapStorageBridge mapStorageBridge = (MapStorageBridge) obj2;
                final Handler handler = mapStorageBridge.mainHandler;
                final MethodChannelResult methodChannelResult = (MethodChannelResult) obj;
                try {
                    // Canonical paths resolve links and dot segments, so the prefix test compares
                    // real locations.
                    final File canonicalFile = new File(path).getCanonicalFile();
                    Context storageContext = mapStorageBridge.context;
                    fileArr[0] = new File(storageContext.getApplicationInfo().dataDir);
                    // External directories can be null when storage is unavailable, and such
                    // entries are dropped.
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
                            // Appending the separator keeps a root such as /data/app from matching
                            // a sibling such as /data/appX. Only the root itself or paths below it
                            // match.
                            if (canonicalFile.equals(file) || StringFunctions.startsWith(canonicalFile.getPath(), file.getPath() + File.separator, false)) {
                                long availableBytes = new StatFs(canonicalFile.getPath()).getAvailableBytes();
                                handler.post(new StorageResultTask(mapStorageBridge, methodChannelResult, availableBytes, 2));
                                return;
                            }
                        }
                    }
                    // Reached for a non-directory, for no matching root, or when no roots are
                    // available. The catch below turns it into the error reply.
                    throw new IllegalArgumentException("Failed requirement.");
                } catch (Exception unused18) {
                    // Every failure, including IO errors from canonicalisation, replies on the
                    // main handler.
                    handler.post(new DispatchRunnable2(mapStorageBridge, 5, methodChannelResult));
                    return;
                }
            case 19:
                OfflineManager offlineManager = (OfflineManager) obj3;
                BooleanCallback booleanCallback = (BooleanCallback) obj2;
                MapStorageBridge mapStorageBridge2 = (MapStorageBridge) obj;
                try {
                    // A RuntimeException thrown synchronously here reports false to the callback.
                    offlineManager.g(new BridgeRegionsCallback(mapStorageBridge2, booleanCallback));
                } catch (RuntimeException e5) {
                    booleanCallback.onResult(Boolean.FALSE);
                }
                return;
            case 20:
                MainActivity mainActivity = (MainActivity) obj3;
                PendingRequest pendingRequest = (PendingRequest) obj2;
                Object obj6 = obj;
                // remove succeeds only once, so a request gets a single reply even if success and
                // error both arrive. The later one is dropped.
                if (mainActivity.activeResults.remove(pendingRequest)) {
                    pendingRequest.success(obj6);
                    return;
                }
                return;
            case 21:
                MainActivity mainActivity2 = (MainActivity) obj3;
                PendingRequest pendingRequest2 = (PendingRequest) obj2;
                Exception exception = (Exception) obj;
                if (mainActivity2.activeResults.remove(pendingRequest2)) {
                    // The message can be null when the exception carries none.
                    pendingRequest2.error("IO_ERROR", exception.getMessage(), null);
                    return;
                }
                return;
            case 22:
                MethodCallHandlerImpl.t((MethodCallHandlerImpl) obj3, (Boolean) obj2, (LocalTrack) obj);
                return;
            case 23:
                MethodCallHandlerImpl.s((MethodCallHandlerImpl) obj3, (TrackInfo) obj2, (String) obj);
                return;
            case 24:
                OfflineManager offlineManager2 = (OfflineManager) obj3;
                RegionCallback regionCallback = (RegionCallback) obj2;
                String str2 = (String) obj;
                Context context = offlineManager2.c;
                org.maplibre.android.net.a.c(context).b();
                // The file source is released before the callback, in both the error and the
                // success branch.
                FileSource.b(context).deactivate();
                regionCallback.onError(str2);
                return;
            case 25:
                OfflineManager offlineManager3 = (OfflineManager) obj3;
                RegionCallback regionCallback2 = (RegionCallback) obj2;
                OfflineRegion offlineRegion = (OfflineRegion) obj;
                Context context2 = offlineManager3.c;
                org.maplibre.android.net.a.c(context2).b();
                FileSource.b(context2).deactivate();
                regionCallback2.onCreate(offlineRegion);
                return;
            case 26:
                OfflineManager offlineManager4 = (OfflineManager) obj3;
                SuccessCallback successCallback = (SuccessCallback) obj2;
                String str4 = (String) obj;
                // In this branch and the ones below, the file source is deactivated before the
                // callback is invoked.
                offlineManager4.fileSource.deactivate();
                successCallback.onError(str4);
                return;
            case 27:
                OfflineManager offlineManager5 = (OfflineManager) obj3;
                OfflineManager.ListOfflineRegionsCallback listOfflineRegionsCallback = (OfflineManager.ListOfflineRegionsCallback) obj2;
                OfflineRegion[] offlineRegionArr = (OfflineRegion[]) obj;
                offlineManager5.fileSource.deactivate();
                listOfflineRegionsCallback.onList(offlineRegionArr);
                return;
            case 28:
                OfflineManager offlineManager6 = (OfflineManager) obj3;
                OfflineManager.ListOfflineRegionsCallback listOfflineRegionsCallback2 = (OfflineManager.ListOfflineRegionsCallback) obj2;
                String str3 = (String) obj;
                offlineManager6.fileSource.deactivate();
                listOfflineRegionsCallback2.onError(str3);
                return;
            default:
                OfflineManager offlineManager7 = (OfflineManager) obj3;
                offlineManager7.fileSource.deactivate();
                ((ErrorCallback) obj2).onError((String) obj);
                return;
        }
    }
}
