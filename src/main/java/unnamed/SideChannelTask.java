/*
 * Marshals a notification by hand into a pooled Parcel, interface token first and arguments in a
 * fixed order, and sends it as a fire-and-forget binder transaction.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * One notification for the side channel: notify(packageName, id, tag, notification) on a
 * listener's INotificationSideChannel binder (one-way call, transaction 1).
 */
public final class SideChannelTask {
    public static final String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";
    public final String packageName;
    public final int id;
    public final Notification notification;

    public SideChannelTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }

    public final void send(IBinder binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(packageName);
            data.writeInt(id);
            // The tag argument is always sent as null.
            data.writeString(null);
            // A 1 marks the parcelable as present before its fields, as AIDL does for a non-null
            // argument.
            data.writeInt(1);
            notification.writeToParcel(data, 0);
            binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled even if transact throws.
            data.recycle();
        }
    }
}
