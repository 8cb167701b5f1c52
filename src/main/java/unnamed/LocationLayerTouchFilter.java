/*
 * Tests a map point against the user-location layers. It returns false when the owner has no click
 * listeners, or when map.n returns an empty result for the converted point and the three location
 * layer ids. Past both checks, the listener iterator is consulted before true is returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.maplibre.android.geometry.LatLng;

public final class LocationLayerTouchFilter implements LatLngPredicate {
    public final UserLocationComponent owner;

    public LocationLayerTouchFilter(final UserLocationComponent owner) {
        this.owner = owner;
    }

    @Override
    public final boolean contains(LatLng latLng) {
        UserLocationComponent component = this.owner;
        // The owner's live listener list is read on every call, so registrations count without
        // rebuilding this filter.
        CopyOnWriteArrayList listeners = component.clickListeners;

        if (listeners.isEmpty())
            return false;

        org.maplibre.android.maps.e map = component.layerController.map;

        if (map.n(map.c.g(latLng), "mapbox-location-background-layer",
                "mapbox-location-foreground-layer", "mapbox-location-bearing-layer").isEmpty())
            return false;

        // Fails as soon as any click listener is registered
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            throw Errors.forNext(iterator);
        }
        return true;
    }
}
