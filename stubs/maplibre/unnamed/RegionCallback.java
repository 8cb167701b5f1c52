// Stand-in for the MapLibre Android SDK's OfflineManager.CreateOfflineRegionCallback under the name
// the app gives it: the region made, or why that failed.
package unnamed;

import org.maplibre.android.offline.OfflineRegion;

public interface RegionCallback {
  void onCreate(OfflineRegion region);

  void onError(String error);
}
