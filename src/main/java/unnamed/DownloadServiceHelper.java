package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;

/**
 * The process-wide side of the public resource downloads: the run each kind's service does, the
 * service that does it, and the cancellations the user made from a notification, which are kept
 * on disk until Dart acknowledges them. Everything here runs on the main thread.
 */
public abstract class DownloadServiceHelper {
    /** The active run (DownloadCallbacks) of each kind (ResourceKind). */
    public static final LinkedHashMap ACTIVE = new LinkedHashMap();
    /** The running DownloadService of each kind. */
    public static final LinkedHashMap SERVICES = new LinkedHashMap();
    public static final String CHANNEL_ID = "public_resource_downloads";

    public static SharedPreferences store(Context context) {
        return context.getSharedPreferences("public_resource_downloads", Context.MODE_PRIVATE);
    }

    /** Starts the kind's service for the run; its callbacks tell how the start went. */
    public static void start(Context context, ResourceKind kind, DownloadCallbacks run) {
        ACTIVE.put(kind, run);
        try {
            context.startForegroundService(new Intent(context, kind.serviceClass).putExtra("runToken", run.runToken));
        } catch (RuntimeException e) {
            ACTIVE.remove(kind);
            throw e;
        }
    }

    /** Ends the run if it is the active one; code is why, which the downloader reports to Dart. */
    public static void stop(ResourceKind kind, String runToken, String code) {
        DownloadCallbacks run = (DownloadCallbacks) ACTIVE.get(kind);
        if (run == null || !run.runToken.equals(runToken)) {
            return;
        }
        ACTIVE.remove(kind);
        DownloadService service = (DownloadService) SERVICES.get(kind);
        if (service != null) {
            service.finish();
        }
    }

    /** Shows the active run's progress in its notification; false for any other run. */
    public static boolean reportProgress(ResourceKind kind, String runToken, long receivedBytes, long totalBytes,
            long bytesPerSecond) {
        DownloadCallbacks run = (DownloadCallbacks) ACTIVE.get(kind);
        DownloadService service = (DownloadService) SERVICES.get(kind);
        if (run == null || service == null || !run.runToken.equals(runToken)) {
            return false;
        }
        service.showProgress(receivedBytes, totalBytes, bytesPerSecond);
        return true;
    }

    public static boolean isCancelled(Context context, ResourceKind kind, String runToken) {
        return runToken.equals(store(context).getString(kind.id + ".cancelled", null));
    }

    /** Forgets a kept cancellation of this run; false when that could not be written. */
    public static boolean acknowledgeCancellation(Context context, ResourceKind kind, String runToken) {
        if (!isCancelled(context, kind, runToken)) {
            return true;
        }
        return store(context).edit().remove(kind.id + ".cancelled").commit();
    }

    public static void markCancelled(Context context, ResourceKind kind, String runToken) {
        store(context).edit().putString(kind.id + ".cancelled", runToken).commit();
    }

    /** Whether the run's notification can show: notifications on and the downloads channel not blocked. */
    public static boolean canNotify(Context context, ResourceKind kind) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return false;
        }
        NotificationChannel channel = manager.getNotificationChannel(CHANNEL_ID);
        if (channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        return manager.areNotificationsEnabled() && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
