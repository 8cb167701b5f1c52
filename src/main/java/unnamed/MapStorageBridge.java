/*
 * Owns the lifecycle of a map storage bridge: two event channels, a single-thread executor, and
 * two collections of PendingRequest callers. notifyUnavailable clears the initialized flag and
 * fails every pending result with mapUnavailable. detach goes further. It bumps generation and
 * unhooks and drops both channels. It then fails the pending results, fails every listener with
 * engineDetached, and shuts the executor down. The executor is created only in the constructor, so
 * after detach this instance holds a shut-down executor.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MapStorageBridge {
    public static boolean VERBOSE;
    /** Set once this process has opened MapLibre's offline store (hasOfflineRegions). */
    public static boolean storeOpened;
    public final Context context;
    public final MessageBinding binding;
    public final Handler mainHandler;
    public final ArrayList pendingResults;
    public final LinkedHashSet listeners;
    public EventSink primaryChannel;
    public EventSink secondaryChannel;
    public ExecutorService executor;
    public boolean initialized;
    public boolean paused;
    public boolean attached;
    public boolean disposed;
    /**
     * Incremented on each detach, so a value captured earlier no longer matches afterwards.
     */
    public long generation;

    public MapStorageBridge(Context context, MessageBinding binding) {
        this.context = context;
        this.binding = binding;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingResults = new ArrayList();
        this.listeners = new LinkedHashSet();
        this.executor = Executors.newSingleThreadExecutor();
    }

    public final void detach() {
        ++this.generation;
        EventSink eventSink = this.primaryChannel;
        if (eventSink != null) {
            // The handler is removed before the reference is dropped, so the channel stops calling
            // into this bridge.
            eventSink.setHandler(null);
        }
        this.primaryChannel = null;
        eventSink = this.secondaryChannel;
        if (eventSink != null) {
            eventSink.setHandler(null);
        }
        this.secondaryChannel = null;
        // Runs before the listeners are failed, so pending results get mapUnavailable before
        // listeners get engineDetached.
        this.notifyUnavailable();
        for (PendingRequest pendingResult : (Iterable<PendingRequest>) CollectionUtils.toList(this.listeners)) {
            pendingResult.error("engineDetached", "Map storage bridge was detached", null);
        }
        // Cleared only after every listener has received its error.
        this.listeners.clear();
        this.executor.shutdown();
    }

    public final void notifyUnavailable() {
        this.initialized = false;
        Iterable<PendingRequest> snapshot = (Iterable<PendingRequest>) CollectionUtils.toList(this.pendingResults);
        // The list is emptied before any error callback runs; the callbacks are driven from
        // snapshot.
        this.pendingResults.clear();
        for (PendingRequest pendingResult : snapshot) {
            pendingResult.error("mapUnavailable", "Map storage could not be initialized", null);
        }
    }
}
