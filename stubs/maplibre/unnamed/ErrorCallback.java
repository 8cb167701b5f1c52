// Stand-in for the MapLibre Android SDK's OfflineManager.MergeOfflineRegionsCallback under the
// name the app gives it: the regions merged from another database, or why that failed.
package unnamed;

import org.maplibre.android.offline.OfflineRegion;

public interface ErrorCallback {
  void onMerge(OfflineRegion[] regions);

  void onError(String error);
}
