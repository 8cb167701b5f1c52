package unnamed;

import java.util.concurrent.RejectedExecutionException;

import org.maplibre.android.offline.OfflineManager;

/**
 * MapStorageBridge's method handler. kind 0 answers app.location_map (dispose), kind 1
 * nox/map_storage (availableBytes, hasOfflineRegions); any other method is notImplemented. Replies
 * come on the main thread; detach fails what is still pending (MapStorageBridge).
 */
public final class MapHandler implements MethodCallHandler {
    public final MapStorageBridge bridge;
    public final int kind;

    public MapHandler(MapStorageBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodResult result) {
        String method = call.method;
        if (this.kind == 0 && "dispose".equals(method)) {
            BooleanCallback callback = value -> result.success(value);
            bridge.mainHandler.post(new DispatchRunnable2(bridge, 6, callback));
        } else if (this.kind == 1 && "availableBytes".equals(method)) {
            availableBytes(call.argument("path"), result);
        } else if (this.kind == 1 && "hasOfflineRegions".equals(method)) {
            hasOfflineRegions(result);
        } else {
            result.notImplemented();
        }
    }

    /** Whether MapLibre's offline store holds any region; mapUnavailable if it can't be opened. */
    private void hasOfflineRegions(MethodResult result) {
        MapStorageBridge bridge = this.bridge;
        // While a data reset runs (paused), the offline store is not opened.
        OfflineManager manager = null;
        try {
            if (!bridge.paused) {
                manager = bridge.binding.offlineManager(bridge.context);
                MapStorageBridge.storeOpened = true;
            }
        } catch (RuntimeException e) {
            manager = null;
        }
        if (manager == null) {
            bridge.pendingResults.add(result);
            bridge.notifyUnavailable();
            return;
        }
        bridge.listeners.add(result);
        // detach may have failed and dropped the request meanwhile; then no second reply.
        BooleanCallback callback = value -> {
            if (bridge.listeners.remove(result)) {
                result.success(value);
            }
        };
        // MapLibre's offline calls belong on the main thread.
        bridge.mainHandler.post(new TaskRunnable(manager, callback, bridge, 19));
    }

    /** Free bytes of a directory inside the app's storage roots, read on the bridge's executor. */
    private void availableBytes(Object path, MethodResult result) {
        MapStorageBridge bridge = this.bridge;
        bridge.listeners.add(result);
        // A path that is no string can't name a directory: it gets the same storageUnavailable.
        if (!(path instanceof String)) {
            bridge.mainHandler.post(new DispatchRunnable2(bridge, 5, result));
            return;
        }
        try {
            bridge.executor.execute(new TaskRunnable(path, bridge, result, 18));
        } catch (RejectedExecutionException e) {
            bridge.mainHandler.post(new DispatchRunnable2(bridge, 5, result));
        }
    }
}
