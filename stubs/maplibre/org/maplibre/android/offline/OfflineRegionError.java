// Stand-in for the MapLibre Android SDK's org.maplibre.android.offline.OfflineRegionError: a
// download error that a region observer is told of. The app only passes it on.
package org.maplibre.android.offline;

public final class OfflineRegionError {
}
