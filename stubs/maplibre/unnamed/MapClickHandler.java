// Stand-in for the MapLibre Android SDK's MapLibreMap.OnMapClickListener under the name the app
// gives it: true consumes the click.
package unnamed;

import org.maplibre.android.geometry.LatLng;

public interface MapClickHandler {
  boolean onMapClick(LatLng point);
}
