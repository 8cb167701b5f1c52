// Stand-in for the MapLibre Android SDK's OfflineRegion.OfflineRegionObserver under the name the
// app gives it: a region's download progress and errors.
package unnamed;

import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;

public interface RegionObserver {
  void onStatusChanged(OfflineRegionStatus status);

  void onError(OfflineRegionError error);
}
