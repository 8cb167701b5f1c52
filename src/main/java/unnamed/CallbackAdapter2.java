/*
 * Serves as one callback object for several unrelated listener interfaces, keeping an owner, a
 * target and a kind code set at construction. Each callback method casts owner and target to its
 * own types, so an instance only works for the interface its creator intended. Kind picks branches
 * only in attachCompleter and onUpdate. The handlers switch and initialize a GL renderer, post
 * JPEG snapshot requests to a GL thread, look up primitives by type code, serve a trust-root
 * method channel, report ICE probe stats and forward updates.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.view.Surface;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

public final class CallbackAdapter2 implements MethodCallHandler, CaptureConfigListener, AsyncTransform, FutureResolver, UpdateObserver,
        RTCStatsCollectorCallback {
    public final Object target;

    /**
     * Read only by attachCompleter (2, 4, 9, other) and onUpdate (5, other); the other methods
     * ignore it.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever callback method is invoked, as must that
     * of target.
     */
    public final Object owner;

    public CallbackAdapter2(RendererPipeline pipeline, RendererConfig config) {
        kind = 2;
        Map map = Collections.EMPTY_MAP;
        owner = pipeline;
        target = config;
    }

    @Override
    public final void onCaptureConfigured(SessionConfiguredResult result) {
        RendererPipeline pipeline = (RendererPipeline) owner;
        CallEvent event = (CallEvent) target;
        InputFormat format = InputFormat.DEFAULT;
        // YUV is chosen only when the settings request it and the configured session supports it;
        // otherwise DEFAULT is used.
        if (event.settings.isYuvRequested() && result.yuvSupported) {
            format = InputFormat.YUV;
        }

        GlRenderer renderer = pipeline.renderer;
        GlChecks.checkInitState(renderer.initState, true);
        GlChecks.checkGlThread(renderer.glThread);
        // The program is rebuilt only when the format changes, so repeated callbacks with the same
        // result do no GL work.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.updateProgram(renderer.textureId);
        }
    }

    @Override
    public final ListenableResult apply(Object input) {
        CaptureContext context = (CaptureContext) owner;
        ArrayList configs = (ArrayList) target;
        ProcessorHandle handle = (ProcessorHandle) context.processorHandle;
        // Quality falls back to 100 and rotation to 0 when the first config lacks them; configs
        // must be non-empty, since get(0) throws on an empty list.
        Integer quality = (Integer) ((CaptureConfig) configs.get(0)).options
                .retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY, 100);
        Objects.requireNonNull(quality);
        int jpegQuality = quality;
        Integer rotation = (Integer) ((CaptureConfig) configs.get(0)).options
                .retrieveOption(CaptureConfig.OPTION_ROTATION, 0);
        Objects.requireNonNull(rotation);
        int rotationDegrees = rotation;
        PipelineHolder holder = ((ProcessorState) handle.state).pipelineHolder;
        // Without a pipeline holder no snapshot is queued and the not-ready exception is returned
        // instead.
        if (holder != null) {
            RendererPipeline pipeline = (RendererPipeline) holder.pipeline;
            FutureCompleter completer = new FutureCompleter();
            completer.future = new PendingFuture();
            DelegatingFuture future = new DelegatingFuture(completer);
            completer.completer = future;
            completer.tag = SnapshotTask.class;
            try {
                GlSnapshotRequest request = new GlSnapshotRequest(jpegQuality, rotationDegrees, completer);
                pipeline.runOnGlThread(new IndexedRunnable(pipeline, 21, request), new IndexedHandler(13, completer));
                completer.tag = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception e) {
                future.setException(e);
            }
            return FutureUtils.nonCancellable(future);
        }
        Exception e = new Exception("Failed to take picture: pipeline is not ready.");
        return new ImmediateFuture(1, e);
    }

    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        switch (kind) {
            case 2: {
                RendererPipeline pipeline = (RendererPipeline) owner;
                RendererConfig config = (RendererConfig) target;
                Map map = Collections.EMPTY_MAP;
                // Kinds 2 and 4 run the same initialization task on the pipeline's GL thread; the
                // returned string only describes the operation.
                pipeline.runOnGlThread(new TaskRunnable(pipeline, config, completer), new InitializerTask(1));
                return "Init GlRenderer";
            }
            case 4: {
                ProcessorPipeline processorPipeline = (ProcessorPipeline) owner;
                RendererConfig processorConfig = (RendererConfig) target;
                Map map = Collections.EMPTY_MAP;
                processorPipeline.runOnGlThread(new TaskRunnable(processorPipeline, processorConfig, completer),
                        new InitializerTask(1));
                return "Init GlRenderer";
            }
            case 9: {
                CallEvent event = (CallEvent) owner;
                ((AtomicReference) target).set(completer);
                return "SurfaceRequest-surface-recreation(" + event.hashCode() + ")";
            }
            default: {
                TexturePreview holder = (TexturePreview) owner;
                Surface surface = (Surface) target;
                Log2.debug("TextureViewImpl", "Surface set on Preview.");
                // Any other kind hands the target surface to the owner's request on a direct
                // executor, with the completer wrapped to receive the outcome.
                holder.callEvent.provideSurface(surface, ExecutorProvider.directExecutor(),
                        new IndexedConsumer(4, completer));
                return "provideSurface[request=" + ((TexturePreview) owner).callEvent + " surface="
                        + surface + "]";
            }
        }
    }

    public final Object getPrimitive(KeyEntry entry) throws GeneralSecurityException {
        PrimitiveSelector selector = (PrimitiveSelector) target;
        KeyWrapper material = entry.keyMaterial();
        // Type code 0 maps to Aead, 1 to DeterministicAeadPrimitive, 2 to StreamingAeadPrimitive,
        // and any other value, such as 3 or -1, to MacPrimitive.
        return ((PrimitiveRegistry) owner).getPrimitive(material,
                (((selector.primitiveType) == 0) ? Aead.class
                        : (selector.primitiveType) == 1 ? DeterministicAeadPrimitive.class
                                : (selector.primitiveType) == 2 ? StreamingAeadPrimitive.class
                                        : MacPrimitive.class));
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodResult request) {
        TrustAnchorSource trustSource = (TrustAnchorSource) owner;
        EventSink channel = (EventSink) target;
        MethodResult result = request;
        call.getClass();
        // Only readRoots is handled; every other method name is answered as not implemented.
        if (!Intrinsics.areEqual(call.method, "readRoots")) {
            result.notImplemented();
            return;
        }
        try {
            TrustStoreReceiver receiver = trustSource.storeChangeReceiver;
            // The flag is set only after registration succeeds, so the receiver is registered once
            // per source and a failed attempt is retried on the next call.
            if (!trustSource.receiverRegistered) {
                IntentFilter storeChangeFilter;
                // Android O and later announce trust-store changes under their own action; older
                // releases use the storage-changed action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    storeChangeFilter = new IntentFilter("android.security.action.TRUST_STORE_CHANGED");
                } else {
                    storeChangeFilter = new IntentFilter("android.security.STORAGE_CHANGED");
                }

                // From Android 13 a runtime-registered receiver must declare whether it is
                // exported, so registration goes through the helper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AndroidApiHelper.registerExportedReceiver(trustSource.context, receiver, storeChangeFilter);
                } else {
                    trustSource.context.registerReceiver(receiver, storeChangeFilter);
                }

                trustSource.receiverRegistered = true;
            }
        } catch (RuntimeException e) {
            // If registration throws, the caller gets an error and no roots are loaded.
            result.error("trust", "Cannot observe device trust settings", null);
            return;
        }

        // Roots load off the calling thread via supplyAsync; the handler reports the outcome
        // through the channel and result.
        CompletableFuture future = CompletableFuture.supplyAsync(new RootsLoader(trustSource));
        future.whenComplete(new CompletionAdapter(0, new RootsResultHandler(trustSource, channel, result)));
    }

    @Override
    public final void onStatsDelivered(RTCStatsReport report) {
        IceProbeLogger logger = (IceProbeLogger) owner;
        ProbeRequest request = (ProbeRequest) target;
        // Stats for a probe that is no longer pending are ignored.
        if (logger.pendingProbe.get() != request) {
            return;
        }

        logger.owner.getClass();
        long elapsed = SystemClock.elapsedRealtime();
        String elapsedText = Long.toString(elapsed);
        try {
            StatsSummary summary = IceProbeLogger.collectProbeStats(report);
            // A closed logger or an inactive request ends the probe as unknown_closed without
            // logging the collected stats.
            if ((logger.closed.get()) || (!request.stillActive.getAsBoolean())) {
                logger.completeProbe(request, "unknown_closed", elapsedText);
                return;
            }

            // Only the caller that clears the pending probe reports the result.
            while (true) {
                if (logger.pendingProbe.compareAndSet(request, null)) {
                    logger.logProbeResult(request, "ok", IceProbeLogger.integerText(report.getTimestampUs()),
                            elapsedText, summary);
                    return;
                }

                // A failed swap while the request is still pending loops again; once another value
                // has replaced it, this delivery stops without logging.
                if (logger.pendingProbe.get() != request) {
                    return;
                }
            }
        } catch (RuntimeException e) {
            // A RuntimeException while collecting or logging ends the probe as unknown_error with
            // the same elapsed text.
            logger.completeProbe(request, "unknown_error", elapsedText);
        }
    }

    @Override
    public final void onUpdate(StateUpdate event) {
        // The incoming event is not forwarded: the target observer receives the stored owner, as a
        // PendingUpdate for kind 5 and as a CachedUpdate otherwise.
        switch (kind) {
            case 5: {
                PendingUpdate pendingUpdate = (PendingUpdate) owner;
                ((UpdateObserver) target).onUpdate(pendingUpdate);
                return;
            }
            default: {
                CachedUpdate cachedUpdate = (CachedUpdate) owner;
                ((UpdateObserver) target).onUpdate(cachedUpdate);
                return;
            }
        }
    }

    public CallbackAdapter2(ProcessorPipeline pipeline, RendererConfig config) {
        kind = 4;
        Map map = Collections.EMPTY_MAP;
        owner = pipeline;
        target = config;
    }

    /**
     * The caller picks kind and must pass owner and target of the types the intended callback
     * method casts to.
     */
    public CallbackAdapter2(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
