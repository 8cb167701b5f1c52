/*
 * Posts notifications either straight to the system NotificationManager or, when the extras ask
 * for a side channel, as a task queued on one SideChannelManager. That manager and its lock are
 * static, shared by every helper instance, and the manager is created on first side-channel use.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationHelper {
    public static final Object enabledListenersLock = new Object();
    public static String sideChannelPackage;
    public static HashSet enabledPackages;
    public static final Object sideChannelLock = new Object();
    public static SideChannelManager sideChannelManager;
    public final Context context;
    public final NotificationManager notificationManager;

    static {
        enabledPackages = new HashSet();
    }

    public NotificationHelper(Context context) {
        super();
        this.context = context;
        this.notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public final void postNotification(int id, Notification notification) {
        BaseBundle extras = notification.extras;
        if ((extras == null) || !extras.getBoolean("android.support.useSideChannel")) {
            this.notificationManager.notify(null, id, notification);
        } else {
            SideChannelTask task = new SideChannelTask(this.context.getPackageName(), id, notification);
            // The lock makes concurrent callers create only one manager; it takes the application
            // context so the shared manager keeps no shorter-lived context.
            synchronized (sideChannelLock) {
                if (sideChannelManager == null) {
                    sideChannelManager = new SideChannelManager(
                            this.context.getApplicationContext());
                }
                sideChannelManager.handler.obtainMessage(
                        0, task).sendToTarget();
            }
            // Cancelling the same id after queuing removes any copy posted earlier under that id
            // through the system manager.
            this.notificationManager.cancel(null, id);
        }
    }
}
