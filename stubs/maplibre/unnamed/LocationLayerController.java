// Stand-in for the MapLibre Android SDK's LocationComponent under the name the app gives it: the
// listeners of clicks on the location layers, and the map they lie on.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import org.maplibre.android.maps.e;

public final class LocationLayerController {
  public final CopyOnWriteArrayList clickListeners = new CopyOnWriteArrayList();
  public final MapRef mapController;

  public LocationLayerController(e map) {
    this.mapController = new MapRef(map);
  }

  /** The SDK's hold on the map that the location layers are drawn on. */
  public static final class MapRef {
    public final e map;

    public MapRef(e map) {
      this.map = map;
    }
  }
}
