// Stand-in for the MapLibre Android SDK's LocationComponent under a second name the app gives it
// (see LocationLayerController): click listeners and the map of the location layers.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import org.maplibre.android.maps.e;

public final class UserLocationComponent {
  public final CopyOnWriteArrayList clickListeners = new CopyOnWriteArrayList();
  public final LocationLayerController.MapRef layerController;

  public UserLocationComponent(e map) {
    this.layerController = new LocationLayerController.MapRef(map);
  }
}
