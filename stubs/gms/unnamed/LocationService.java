package unnamed;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for Play services' location service, handing on to the platform LocationManager. It
 * serves the two removal calls: 59 (callback in field 5, result callback in field 6) and 89
 * (callback in field 3, status callback after the request). The callback's updates are removed
 * from the LocationManager, then the result binder is answered.
 */
public final class LocationService extends ServiceProxy {
    public final LocationManager locationManager;

    public LocationService(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void transact(int code, Parcel data) {
        data.setDataPosition(0);
        data.readInt();
        // The request: header id, then its length and numbered fields that carry their lengths.
        data.readInt();
        int length = data.readInt();
        int end = data.dataPosition() + length;
        IBinder callback = null;
        IBinder result = null;
        while (data.dataPosition() < end) {
            int field = data.readInt();
            int fieldLength = data.readInt();
            int next = data.dataPosition() + fieldLength;
            if (field == (code == 59 ? 5 : 3)) {
                callback = data.readStrongBinder();
            } else if (code == 59 && field == 6) {
                result = data.readStrongBinder();
            }
            data.setDataPosition(next);
        }
        if (code == 89) {
            result = data.readStrongBinder();
        }
        data.recycle();
        if (callback instanceof LocationListener) {
            this.locationManager.removeUpdates((LocationListener) callback);
        }
        if (result instanceof ResultBinder) {
            ((ResultBinder) result).answer();
        }
    }
}
