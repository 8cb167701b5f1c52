package unnamed;

import android.os.IBinder;

/** Stand-in for the ILocationCallback proxy: the interface over a binder of another process. */
public final class LocationCallbackProxy implements LocationCallbackInterface {
    private final IBinder remote;

    public LocationCallbackProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
