// Stand-in for the MapLibre Android SDK's OfflineRegion.OfflineRegionUpdateMetadataCallback under
// the name the app gives it: the metadata stored, or why that failed.
package unnamed;

public interface ErrorListener {
  void onUpdate(byte[] metadata);

  void onError(String error);
}
