package unnamed;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/** Turns MapLibre's region list into "are there offline regions"; a list error fails the bridge's waiters. */
public final class BridgeRegionsCallback implements OfflineManager.ListOfflineRegionsCallback {
    public final MapStorageBridge bridge;
    public final BooleanCallback callback;

    public BridgeRegionsCallback(MapStorageBridge bridge, BooleanCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public final void onList(OfflineRegion[] regions) {
        callback.onResult(regions.length > 0);
    }

    // The offline database could not be read, so the map storage is unusable: every waiting
    // request gets mapUnavailable.
    @Override
    public final void onError(String error) {
        bridge.notifyUnavailable();
    }
}
