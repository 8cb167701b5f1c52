package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Binder;

/**
 * Stand-in for the location callback binder of a Play services registration. Here the platform
 * LocationManager delivers to it directly, and it hands each fix on to the listener it wraps.
 */
public final class CallbackBinder extends Binder implements LocationListener {
    // The transaction code of a delivered location result.
    public static final int CODE = 1;

    public final ListenerOwner owner;
    public final LocationListener listener;

    public CallbackBinder(ListenerOwner owner, LocationListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.listener.onLocationChanged(location);
    }
}
