/*
 * Single-method test of whether a MapLibre coordinate is accepted.
 */
package unnamed;

import org.maplibre.android.geometry.LatLng;

public interface LatLngPredicate {
  boolean contains(LatLng latLng);
}
