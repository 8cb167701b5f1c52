package unnamed;

import android.content.Context;
import android.location.LocationManager;

/**
 * Stand-in for Play services' fused location client: its registered callbacks, the features of
 * its service, and the service itself, which hands on to the platform LocationManager.
 */
public final class LocationClient {
    private static final ApiFeature[] FEATURES = {new ApiFeature("location_updates_with_callback", 1)};

    public final CallbackMap callbacks = new CallbackMap();
    private final LocationService service;

    public LocationClient(Context context) {
        this.service = new LocationService((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    public ApiFeature[] availableFeatures() {
        return FEATURES;
    }

    public Object getService() {
        return this.service;
    }
}
