/*
 * Takes the outcome of an offline database reset from MapLibre's OfflineManager and passes it on
 * to the reset step as a Boolean: TRUE on success, FALSE on error.
 */
package unnamed;

import org.maplibre.android.MapLibre;
import org.maplibre.android.offline.OfflineManager;

/** clearLocalData's map step: the offline database reset's outcome; the map may go online again. */
public final class OfflineResetCallback implements OfflineManager.FileSourceCallback {
    public final MapStorageBridge mapStore;
    public final OfflineManager manager;
    public final ResetStepCallback step;

    public OfflineResetCallback(MapStorageBridge mapStore, OfflineManager manager, ResetStepCallback step) {
        this.mapStore = mapStore;
        this.manager = manager;
        this.step = step;
    }

    @Override
    public void onSuccess() {
        // Null drops any forced connectivity, so MapLibre follows the device's network state
        // again; both outcomes do this before reporting.
        MapLibre.setConnected(null);
        step.invoke(Boolean.TRUE);
    }

    @Override
    public void onError(String error) {
        MapLibre.setConnected(null);
        step.invoke(Boolean.FALSE);
    }
}
