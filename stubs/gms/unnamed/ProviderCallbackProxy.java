package unnamed;

import android.os.IBinder;

/** Stand-in for the IFusedLocationProviderCallback proxy: the interface over another binder. */
public final class ProviderCallbackProxy implements ProviderCallbackInterface {
    private final IBinder remote;

    public ProviderCallbackProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
