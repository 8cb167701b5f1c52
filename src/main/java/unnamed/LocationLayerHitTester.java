/*
 * Decides whether a map click hits the location marker layers. The check runs only when the
 * controller has click listeners. It looks at the clicked point against the background, foreground
 * and bearing layer ids, and a non-empty result counts as a hit.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.maplibre.android.geometry.LatLng;

public final class LocationLayerHitTester implements MapClickHandler {
    public final LocationLayerController controller;

    public LocationLayerHitTester(LocationLayerController locationLayerController) {
        this.controller = locationLayerController;
    }

    // Consumes the click when it lands on one of the location layers.
    @Override
    public final boolean onMapClick(LatLng point) {
        LocationLayerController locationLayerController = this.controller;
        CopyOnWriteArrayList listeners = locationLayerController.clickListeners;
        // With no listeners registered, the layer lookup is skipped and the click is not consumed.
        if (!listeners.isEmpty()) {
            org.maplibre.android.maps.e map = locationLayerController.mapController.map;
            if (!map.n(map.c.g(point), "mapbox-location-background-layer", "mapbox-location-foreground-layer",
                    "mapbox-location-bearing-layer").isEmpty()) {
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw CommonUtils.nextClassCastException(iterator);
                }
                return true;
            }
        }
        return false;
    }
}
