// Stand-in for the MapLibre Android SDK's org.maplibre.android.geometry.LatLng: a geographic
// coordinate.
package org.maplibre.android.geometry;

public final class LatLng {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
