package unnamed;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/** Turns MapLibre's region list into "are there offline regions", and keeps the bridge's state. */
public final class BridgeRegionsCallback implements OfflineManager.ListOfflineRegionsCallback {
    public final MapStorageBridge bridge;
    public final BooleanCallback callback;

    public BridgeRegionsCallback(MapStorageBridge bridge, BooleanCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    // The offline store answered, so the map storage is initialized.
    @Override
    public final void onList(OfflineRegion[] regions) {
        bridge.initialized = true;
        callback.onResult(regions.length > 0);
    }

    // The offline database could not be read: the map storage counts as not initialized, and no
    // region can be told to exist.
    @Override
    public final void onError(String error) {
        bridge.notifyUnavailable();
        callback.onResult(Boolean.FALSE);
    }
}
