package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.IBinder;
import android.text.format.Formatter;

/**
 * Keeps the process in the foreground while Dart downloads a public resource, with a progress
 * notification. Its tap opens MainActivity with the kind's action and "<scheme>://open/<runToken>";
 * its stop action cancels the run. Each subclass serves one kind.
 */
public abstract class DownloadService extends Service {
    public static final String ACTION_STOP = "com.peldetia.im_app.PUBLIC_RESOURCE_DOWNLOAD_STOP";

    public String runToken;
    public int lastStartId;

    public abstract ResourceKind kind();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadServiceHelper.SERVICES.put(kind(), this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ResourceKind kind = kind();
        lastStartId = startId;
        DownloadCallbacks run = (DownloadCallbacks) DownloadServiceHelper.ACTIVE.get(kind);
        String token = intent != null ? intent.getStringExtra("runToken") : null;
        boolean active = run != null && run.runToken.equals(token);
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            if (active) {
                // Kept until Dart acknowledges it, so a restarted app still learns of it.
                DownloadServiceHelper.markCancelled(this, kind, token);
                run.onCancelled.run();
            }
            return START_NOT_STICKY;
        }
        try {
            // A service started in the foreground must enter it even when its run has ended.
            runToken = token;
            // The notification channel is made, if missing, once per start, not at each progress report.
            DownloadServiceHelper.canNotify(this, kind);
            startForeground(kind.permissionRequestCode(), notification(0, 0, 0), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } catch (RuntimeException e) {
            if (active) {
                DownloadServiceHelper.ACTIVE.remove(kind);
                run.onStartFailed.run();
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        if (active) {
            run.onRunning.run();
        } else {
            finish();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        ResourceKind kind = kind();
        if (DownloadServiceHelper.SERVICES.get(kind) == this) {
            DownloadServiceHelper.SERVICES.remove(kind);
        }
        // This service's run, still active here, was not stopped by the app: the system ended it.
        // A newer run, already waiting for the next service, is left alone.
        DownloadCallbacks run = (DownloadCallbacks) DownloadServiceHelper.ACTIVE.get(kind);
        if (run != null && run.runToken.equals(runToken)) {
            DownloadServiceHelper.ACTIVE.remove(kind);
            run.onEnded.run();
        }
        super.onDestroy();
    }

    /** Stops unless a later start (a newer run) has reached the service since. */
    public final void finish() {
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf(lastStartId);
    }

    public final void showProgress(long receivedBytes, long totalBytes, long bytesPerSecond) {
        getSystemService(android.app.NotificationManager.class)
                .notify(kind().permissionRequestCode(), notification(receivedBytes, totalBytes, bytesPerSecond));
    }

    public final Notification notification(long receivedBytes, long totalBytes, long bytesPerSecond) {
        ResourceKind kind = kind();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Intent open = new Intent(kind.notificationAction(), Uri.parse(kind.uriScheme() + "://open/" + runToken))
                .setClassName(this, "com.peldetia.im_app.MainActivity").putExtra("runToken", runToken);
        Intent stop = new Intent(ACTION_STOP, null, this, getClass()).putExtra("runToken", runToken);
        Notification.Builder builder = new Notification.Builder(this, DownloadServiceHelper.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(kind.title)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(this, kind.permissionRequestCode(), open, flags))
                .addAction(new Notification.Action.Builder(null, ACTION_STOP,
                        PendingIntent.getService(this, kind.permissionRequestCode(), stop, flags)).build());
        if (totalBytes > 0) {
            builder.setProgress(1000, (int) (receivedBytes * 1000 / totalBytes), false)
                    .setContentText(Formatter.formatShortFileSize(this, receivedBytes) + " / "
                            + Formatter.formatShortFileSize(this, totalBytes) + " · "
                            + Formatter.formatShortFileSize(this, bytesPerSecond) + "/s");
        } else {
            builder.setProgress(0, 0, true);
        }
        return builder.build();
    }
}
