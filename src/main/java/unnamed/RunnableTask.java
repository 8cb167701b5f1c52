/*
 * Runs one of many small deferred jobs, chosen by kind, against a target object. The jobs include
 * releasing media objects and frames, closing streams and closeables, processing a queued item,
 * firing expired timers, and emitting process lifecycle events. Others shut down executors and
 * handler threads, or run an accept loop for a TurnTlsServer. Any throwable from a job, checked
 * ones included, leaves run unchanged through sneakyThrow.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;

import com.valsaza.webrtc.GetUserMediaImpl;
import com.valsaza.webrtc.MethodCallHandlerImpl;
import com.peldetia.im_app.MainActivity;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.webrtc.AudioTrack;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class RunnableTask implements Runnable {
    /**
     * Selects the case in run. Values with no case of their own fall to the VideoFileRenderer
     * default.
     */
    public final int kind;
    /**
     * Each case casts this to its own type. A target of the wrong type raises ClassCastException,
     * which run rethrows.
     */
    public final Object target;

    public RunnableTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Accepts loopback connections until the server socket fails or the server is closing.
    private void acceptConnections() {
        // accept blocks. The loop ends only by an exception or by finding the server closing, and
        // each of these exits calls stopAccepting.
        TurnTlsServer turnTlsServer = (TurnTlsServer) this.target;
        try {
            while (true) {
                Socket socketAccept = turnTlsServer.serverSocket.accept();
                // Only loopback clients are served. Any other connection is closed at once, and
                // the loop waits for the next one.
                if (!socketAccept.getInetAddress().isLoopbackAddress()) {
                    TurnTlsServer.closeQuietly(socketAccept);
                    continue;
                }
                // 10 seconds from now
                long jNanoTime = System.nanoTime() + 10000000000L;
                // The closing flag is read and the worker is registered under the same lock. This
                // makes both a single step with respect to other code that holds
                // turnTlsServer.lock.
                synchronized (turnTlsServer.lock) {
                    if (turnTlsServer.socketClosing) {
                        TurnTlsServer.closeQuietly(socketAccept);
                        break;
                    }
                    TurnRelayResources resources2 = turnTlsServer.executorHolder;
                    boolean acquired = false;
                    synchronized (resources2) {
                        int count = resources2.count;
                        // At most four pipes hold a slot at once. Example: at count 3 the slot is
                        // taken and count becomes 4, and the next connection is closed until a
                        // slot is released.
                        if (count < 4) {
                            resources2.count = count + 1;
                            acquired = true;
                        }
                    }
                    if (!acquired) {
                        TurnTlsServer.closeQuietly(socketAccept);
                        continue;
                    }
                    SocketPipe socketPipe = null;
                    try {
                        socketPipe = new SocketPipe(turnTlsServer, socketAccept, jNanoTime);
                        turnTlsServer.workers.add(socketPipe);
                        socketPipe.start();
                    } catch (RuntimeException | Error e) {
                        if (socketPipe != null) {
                            turnTlsServer.workers.remove(socketPipe);
                            socketPipe.close();
                        }
                        TurnTlsServer.closeQuietly(socketAccept);
                        TurnRelayResources.release(turnTlsServer.executorHolder);
                        throw e;
                    }
                }
            }
        } catch (IOException unused) {
            turnTlsServer.stopAccepting();
            return;
        } catch (Throwable th) {
            turnTlsServer.stopAccepting();
            throw sneakyThrow(th);
        }
        turnTlsServer.stopAccepting();
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    GetUserMediaImpl.f((AudioTrack) this.target);
                    return;
                case 1:
                    GetUserMediaImpl.d((VideoCapturer) this.target);
                    return;
                case 2: {
                    ItemProcessor itemProcessor = (ItemProcessor) this.target;
                    synchronized (itemProcessor.lock) {
                        // The scheduled marker is cleared and the single pending item is taken
                        // under the same lock. The item is processed while the lock is still held.
                        itemProcessor.scheduled = null;
                        PendingItem pendingItem = itemProcessor.pendingItem;
                        if (pendingItem != null) {
                            itemProcessor.pendingItem = null;
                            itemProcessor.process(pendingItem);
                        }
                    }
                    return;
                }
                case 3: {
                    ResultHolder resultHolder = ((ShareTask) this.target).holder;
                    resultHolder.getClass();
                    // RuntimeExceptions from the clear hook are swallowed, so the closeables below
                    // are still closed.
                    try {
                        ClearHook clearHook = (ClearHook) resultHolder.attachment;
                        if (clearHook != null) {
                            clearHook.onClear();
                        }
                    } catch (RuntimeException unused) {
                    }
                    Iterable closeables;
                    synchronized ((LinkedHashSet) resultHolder.closeables) {
                        // The set is copied under its own lock, and the copy is closed outside the
                        // lock. An IOException from one close is ignored, and the remaining
                        // closeables are still closed.
                        closeables = CollectionUtils.toList((LinkedHashSet) resultHolder.closeables);
                    }
                    for (Closeable closeable : (Iterable<Closeable>) closeables) {
                        try {
                            closeable.close();
                        } catch (IOException unused2) {
                        }
                    }
                    return;
                }
                case 4:
                    ((VideoFrame.I420Buffer) this.target).release();
                    return;
                case 5: {
                    ApiConnection apiConnection = (ApiConnection) this.target;
                    // This runs only while a binding exists. A null key set means every client is
                    // refreshed. Otherwise only the listed keys that still map to a client are
                    // refreshed.
                    if (apiConnection.binding != null) {
                        apiConnection.prepare();
                        ApiManager apiManager = apiConnection.manager;
                        apiManager.getClass();
                        Set set = apiConnection.keys;
                        synchronized (apiManager.lock) {
                            for (Iterator iterator = (set == null ? apiManager.clients.keySet() : set).iterator(); iterator.hasNext();) {
                                ApiKey apiKey = (ApiKey) iterator.next();
                                if (apiManager.clients.containsKey(apiKey)) {
                                    apiManager.refresh((ApiClient) apiManager.clients.get(apiKey));
                                }
                            }
                        }
                    }
                    return;
                }
                case 6: {
                    MainActivity mainActivity = (MainActivity) this.target;
                    LinkedHashMap cachedChannels = mainActivity.cachedChannels;
                    LinkedHashMap pendingCalls = mainActivity.pendingCalls;
                    // Every stream in both maps is closed, and any exception from a close is
                    // ignored. Each map is cleared after its loop, so no closed stream stays
                    // reachable through it.
                    Iterator<ParcelFileDescriptor.AutoCloseOutputStream> iterator = cachedChannels.values().iterator();
                    while (iterator.hasNext()) {
                        try {
                            iterator.next().close();
                        } catch (Exception unused3) {
                        }
                    }
                    cachedChannels.clear();
                    Iterator<ParcelFileDescriptor.AutoCloseInputStream> iterator2 = pendingCalls.values().iterator();
                    while (iterator2.hasNext()) {
                        try {
                            iterator2.next().close();
                        } catch (Exception unused4) {
                        }
                    }
                    pendingCalls.clear();
                    return;
                }
                case 7: {
                    org.maplibre.android.maps.i iVar = (org.maplibre.android.maps.i) this.target;
                    iVar.post(new org.maplibre.android.maps.g(iVar));
                    return;
                }
                case 8:
                    MethodCallHandlerImpl.l((MethodCallHandlerImpl) this.target);
                    return;
                case 9:
                    ((MobileScanner) this.target).throttled = false;
                    return;
                case 10: {
                    TimedActionQueue timedActionQueue = (TimedActionQueue) this.target;
                    ArrayList expired;
                    synchronized (timedActionQueue) {
                        // Example: with a deadline of 1000 and a clock of 900, the expiry is
                        // scheduled again and nothing runs. Once the clock reaches 1000, the queue
                        // is drained under the lock and the callbacks run after it is released.
                        if (timedActionQueue.clock.getAsLong() < timedActionQueue.deadline) {
                            timedActionQueue.scheduleExpiry();
                            return;
                        }
                        expired = timedActionQueue.drain();
                    }
                    TimedActionQueue.runCallbacks(expired);
                    return;
                }
                case 11:
                    acceptConnections();
                    return;
                case 12: {
                    PendingFuture pendingFuture = (PendingFuture) this.target;
                    // get is called only on a future that is not cancelled, so an exception from
                    // its computation reaches ErrorHandler.handle.
                    if (!pendingFuture.isCancelled()) {
                        try {
                            pendingFuture.get();
                        } catch (Exception e3) {
                            ErrorHandler.handle(e3);
                        }
                    }
                    return;
                }
                case 13:
                    ((DeferredAction) this.target).execute();
                    return;
                case 14:
                    ((io.flutter.plugin.platform.c) this.target).e(false);
                    return;
                case 15:
                    ((StateController) this.target).update();
                    return;
                case 16: {
                    ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
                    EventRegistry registry = tracker.registry;
                    // ON_PAUSE is sent when nothing is resumed. ON_STOP requires, in addition,
                    // that nothing is started and that a pause has been sent. Example: with both
                    // counters at 0, both events go out in that order.
                    if (tracker.resumedCounter == 0) {
                        tracker.pauseSent = true;
                        registry.handleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if (tracker.startedCounter == 0 && tracker.pauseSent) {
                        registry.handleEvent(LifecycleEvent.ON_STOP);
                        tracker.stopSent = true;
                    }
                    return;
                }
                case 17:
                    ((MethodResult) this.target).notImplemented();
                    return;
                case 18:
                    ScreenCapturerAndroid.a((ScreenCapturerAndroid) this.target);
                    return;
                case 19:
                    ((ChannelDispatcher) this.target).applyPending();
                    return;
                case 20: {
                    // The holder's attachment is a map of entries. Each value is cleared, and a
                    // null attachment is skipped.
                    AbstractMap entries = (ModelMap) ((ResultHolder) this.target).attachment;
                    if (entries != null) {
                        for (ClearableEntry entry : (Collection<ClearableEntry>) entries.values()) {
                            entry.clear();
                        }
                    }
                    return;
                }
                case 21:
                    ((CountDownLatch) this.target).countDown();
                    return;
                case 22:
                    ((ResourceReleaser) this.target).release();
                    return;
                case 23: {
                    // Every executor is told to shut down before any is waited on, so the waits,
                    // up to one second each, overlap their shutdowns.
                    Iterator it5 = ((ArrayList) this.target).iterator();
                    while (it5.hasNext()) {
                        ((ExecutorService) it5.next()).shutdownNow();
                    }
                    Iterator it6 = ((ArrayList) this.target).iterator();
                    while (it6.hasNext()) {
                        ((ExecutorService) it6.next()).awaitTermination(1L, TimeUnit.SECONDS);
                    }
                    return;
                }
                case 24: {
                    HandlerThread handlerThread = (HandlerThread) this.target;
                    // quit stops the looper. The thread is then waited on for at most one second.
                    handlerThread.quit();
                    handlerThread.join(1000L);
                    return;
                }
                case 25: {
                    ExecutorService executorService = (ExecutorService) this.target;
                    // Running tasks are interrupted, and the executor is given at most one second
                    // to finish.
                    executorService.shutdownNow();
                    executorService.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                }
                default:
                    VideoFileRenderer.b((VideoFileRenderer) this.target);
                    return;
            }
        } catch (Throwable thrown) {
            // This includes the InterruptedException that awaitTermination and join can throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The return type
        // lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
