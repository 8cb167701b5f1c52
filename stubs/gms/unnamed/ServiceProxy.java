package unnamed;

import android.os.Parcel;

/**
 * Stand-in for Play services' binder proxy base: a call is a fresh parcel that transact hands to
 * the service.
 */
public abstract class ServiceProxy {
    public Parcel newParcel() {
        return Parcel.obtain();
    }

    public abstract void transact(int code, Parcel data);
}
