// Stand-in for the MapLibre Android SDK's Projection: coordinates to screen pixels, here Web
// Mercator for a world of 512 pixels (zoom 0), as the stand-in's camera never moves.
package org.maplibre.android.maps;

import android.graphics.PointF;

import org.maplibre.android.geometry.LatLng;

public final class Projection {
  /** toScreenLocation */
  public PointF g(LatLng latLng) {
    double x = (latLng.longitude + 180.0) / 360.0 * 512.0;
    double sin = Math.sin(Math.toRadians(latLng.latitude));
    double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 512.0;
    return new PointF((float) x, (float) y);
  }
}
