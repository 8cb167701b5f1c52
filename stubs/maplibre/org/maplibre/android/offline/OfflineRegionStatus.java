// Stand-in for the MapLibre Android SDK's org.maplibre.android.offline.OfflineRegionStatus: how far
// a region's download has come. Field names are the obfuscated ones the app reads.
package org.maplibre.android.offline;

public final class OfflineRegionStatus {
  /** completedResourceCount */
  public final long a;
  /** completedResourceSize */
  public final long b;
  /** requiredResourceCount */
  public final long c;

  public OfflineRegionStatus(long completedResourceCount, long completedResourceSize, long requiredResourceCount) {
    this.a = completedResourceCount;
    this.b = completedResourceSize;
    this.c = requiredResourceCount;
  }
}
