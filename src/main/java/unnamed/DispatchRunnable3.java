/*
 * Each instance carries a kind, a target and an argument, and run casts the last two to the types
 * that the kind requires before acting on them. The cases deliver results to callbacks, clean up
 * camera capture requests and sessions, clear call state, dispose held objects, or run work while
 * a latch or a thread-local flag is maintained. Kind 0 can schedule a new instance of kind 6 on an
 * executor pool, so instances chain across threads. Every throwable raised in a case, checked or
 * not, leaves run through rethrow unchanged.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

// Runs one of several small tasks, chosen by kind.
public final class DispatchRunnable3 implements Runnable
{
    /**
     * Selects the case in run; values from 0 to 14 have their own case and any other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;

    /**
     * A target or argument of the wrong type for the kind makes run throw ClassCastException from
     * the cast.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable3(final Object target, final int kind, final Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;

    }

    public final void run()
    {
        try
        {
            switch (kind)
            {
                case 0:
                {
                    final ProcessingRequest continuation =
                            (ProcessingRequest) target;
                    final CaptureFailure failure = (CaptureFailure) argument;

                    final String tag = "ProcessingRequest";
                    // The request id is logged together with the failure before the capture state
                    // is read.
                    Log2.log(tag, "onProcessFailure: request ID = "
                            + continuation.id, failure);

                    RequestWithCallback captureState2 = continuation.captureState;
                    ThreadUtils.checkMainThread();
                    // A finished request is skipped entirely: no state check, no completion and no
                    // failure callback.
                    if (!captureState2.finished)
                    {
                        StateChecks.checkState("onImageCaptured() must be called before onFinalResult()",
                                captureState2.result.isDone());
                        captureState2.complete();
                        ThreadUtils.checkMainThread();
                        final TaskExecutor aProcessingRequest = captureState2.executor;
                        // The failure goes on as a kind 6 instance on the executor's pool after
                        // complete(), so the callback runs later on that pool and not inline.
                        Runnable runnable = new DispatchRunnable3(aProcessingRequest, 6, failure);
                        aProcessingRequest.pool.execute(runnable);
                    }
                    return;
                }
                case 1:
                {
                    final TypefaceCallback callback = (TypefaceCallback) target;
                    callback.onTypefaceLoaded((Typeface) argument);
                    return;
                }
                case 2:
                {
                    final MethodResult result = (MethodResult) target;
                    try
                    {
                        result.success(argument);
                    }
                    catch (IllegalStateException e)
                    {
                        // The result may already have been answered.
                    }

                    return;
                }
                case 3:
                {
                    final PendingRequest pendingRequest = (PendingRequest) target;
                    // A null request is ignored rather than answered.
                    if (pendingRequest != null)
                    {
                        pendingRequest.success(argument);
                    }
                    return;
                }
                case 4:
                {
                     ChannelHolder channelHolder = (ChannelHolder) target;
                     // The reference must hold a WrapperConsumer; it receives a new Wrapper around
                     // the channel holder, and an empty reference throws NullPointerException.
                     AtomicReference atomicReference = (AtomicReference) argument;
                     ((WrapperConsumer) atomicReference.get()).accept(new Wrapper(channelHolder));

                    return;
                }
                case 5:
                {
                    final RequestPool requestPool = (RequestPool) target;
                    RequestWithCallback captureState2 = (RequestWithCallback) argument;
                    // Removes this request from the pool's entries, matched by its equals method.
                    requestPool.entries.remove(captureState2);

                    return;
                }
                case 6:
                {
                    final TaskExecutor taskExecutor = (TaskExecutor) target;
                    CaptureFailure failure = (CaptureFailure) argument;
                    final MultiHandler callback1 = taskExecutor.callback;
                    if (callback1 != null)
                    {
                        callback1.onCaptureFailed(failure);
                    }
                    else
                    {
                        // Without a callback the failure is not delivered; Failures.report
                        // receives the fixed message instead.
                        Failures.report("One and only one callback is allowed.");
                    }

                    return;
                }
                case 7:
                {
                    final TaskExecutor taskExecutor = (TaskExecutor) target;
                    AutoCloseable imageProxy = (ImageProxy) argument;
                    final MultiHandler callback1 = taskExecutor.callback;
                    Objects.requireNonNull(callback1);
                    Objects.requireNonNull(imageProxy);
                    CameraController pipeline = (CameraController) callback1.payload;
                    CameraSession capture = (CameraSession) callback1.holder;
                    RequestKey handle = capture.key;
                    // The image is either handed on to a kind 5 TaskRunnable on the pipeline's
                    // executor or closed here; every path that does not hand it on closes it and
                    // releases the secondary slot for the session's key.
                    boolean pending = pipeline.isActiveSession(capture);
                    RequestSlotManager tracker = pipeline.sessionRegistry;
                    if (!pending)
                    {
                        try
                        {
                            imageProxy.close();
                        }
                        catch (RuntimeException e)
                        {
                            // Closing is best-effort.
                        }
                        tracker.releaseSecondary(handle);
                        // An inactive session also has its pending result failed.
                        CameraController.failPendingResult(capture);
                    }
                    else
                    {
                        try
                        {
                            pipeline.executor.execute(new TaskRunnable(pipeline, capture, imageProxy, 5));
                        }
                        catch (RejectedExecutionException e)
                        {
                            // If the executor refuses the task, the same cleanup runs, but the
                            // session is closed with reason captureFailed and true instead of
                            // having its pending result failed.
                            try
                            {
                                imageProxy.close();
                            }
                            catch (RuntimeException e1)
                            {
                                // Closing is best-effort.
                            }
                            tracker.releaseSecondary(handle);
                            pipeline.closeSession(capture, "captureFailed", true);
                        }
                    }
                    return;
                }

                case 8:
                {
                    final SessionState sessionState = (SessionState) target;
                    CallEvent callEvent = (CallEvent) argument;
                    CallEvent callEvent2 = sessionState.activeCall;
                    // The call state is cleared only when the event is the same instance as the
                    // active call; the cancelable is cancelled and cleared either way.
                    if (callEvent2 != null && callEvent2 == callEvent)
                    {
                      sessionState.activeCall = null;
                      sessionState.pendingCall = null;
                    }
                    final Cancelable cancelable = sessionState.cancelable;
                    if (cancelable != null)
                    {
                        cancelable.cancel();
                        sessionState.cancelable = null;
                    }
                    return;
                }
                case 9:
                {
                    ThemeWorker themeStore = (ThemeWorker) target;
                    MethodResult result = (MethodResult) argument;
                    // The error is sent only if the result was still in the entries, so a result
                    // that was already removed is not answered a second time.
                    if (themeStore.entries.remove(result))
                    {
                        result.error("storageUnavailable", "Theme storage space could not be read", null);
                    }
                    return;
                }
                case 10:
                {
                    final ObjectRef holder = (ObjectRef) target;
                    ObjectRef holder2 = (ObjectRef) argument;
                    // Both held values are disposed, the target's first.
                    Disposer.dispose((Disposable) holder.value);
                    Disposer.dispose((Disposable) holder2.value);

                    return;
                }

                case 11:
                {
                    RunnableTask task = (RunnableTask) target;
                    CountDownLatch countDownLatch = (CountDownLatch) argument;
                    try
                    {
                        task.run();
                    }
                    finally
                    {
                        // The latch is counted down even when the task throws, so a thread waiting
                        // on it is released.
                        countDownLatch.countDown();
                    }
                    return;
                }
                case 12:
                {
                    final ReentrantGuard runnable =
                            (ReentrantGuard) target;
                    final Runnable argument2 = (Runnable) argument;

                    ThreadLocal threadLocal = runnable.flag;
                    // The flag is true on this thread only while the runnable runs; remove in
                    // finally clears it even when the runnable throws.
                    threadLocal.set(Boolean.TRUE);
                    try
                    {
                        argument2.run();
                    }
                    finally
                    {
                        threadLocal.remove();
                    }
                    return;
                }
                case 13:
                {
                    VideoFileRenderer videoFileRenderer =
                            (VideoFileRenderer) target;
                    VideoFrame videoFrame = (VideoFrame) argument;
                    VideoFileRenderer.a(videoFileRenderer, videoFrame);
                    return;

                }
                case 14:
                {
                    VideoFileRenderer videoFileRenderer =
                            (VideoFileRenderer) target;
                    CountDownLatch countDownLatch = (CountDownLatch) argument;
                    VideoFileRenderer.c(videoFileRenderer, countDownLatch);
                    return;

                }
                // Every kind not matched above lands here.
                default:
                {
                    VideoSource videoSource = (VideoSource) target;
                    final VideoFrame videoFrame = (VideoFrame) argument;
                    VideoSource.c(videoSource, videoFrame);
                    return;
                }
            }
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
