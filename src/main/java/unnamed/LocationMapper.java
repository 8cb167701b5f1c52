package unnamed;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/**
 * A result of the map's location engine (MapLibre's LocationEngineResult): the fixes it reports,
 * here always one.
 */
public final class LocationMapper {
    public final List<Location> locations;

    private LocationMapper(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationMapper fromLocation(Location location) {
        return new LocationMapper(Collections.singletonList(location));
    }

    public static LocationMapper toResult(Location location) {
        return fromLocation(location);
    }
}
