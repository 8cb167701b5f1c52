package unnamed;

import android.content.Context;

import org.maplibre.android.offline.OfflineManager;

/**
 * How MapStorageBridge reaches MapLibre's offline store (MainActivity hands in
 * OfflineManager.Companion::getInstance). A failure here means the map could not be initialized.
 */
public interface MessageBinding {
    OfflineManager offlineManager(Context context);
}
