/*
 * Keeps one call alive as a foreground service with an ongoing notification and a partial wake
 * lock, coordinated through a single static Entry guarded by the class lock. start records the
 * Entry and launches the service. onStartCommand then shows the notification, takes the wake lock,
 * marks the entry started and reports true to the ready callback. stop marks the entry stopping,
 * drops its lock, reports false and asks the service to stop on the main thread. onDestroy and
 * onTaskRemoved run the hang-up callback for the entry whose id matches the service's owner.
 */
package com.valsaza.webrtc;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import java.util.function.Consumer;

import unnamed.Api26Helper;
import unnamed.Api29Helper;

public final class NoxCallService extends Service {
  private static final String CHANNEL = "nox_active_call";
  private static final String HANG_UP = "com.peldetia.rtc.HANG_UP";
  private static final int NOTIFICATION_ID = 7312;
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  /**
   * Single call slot. Null means no call, and it is read and written only under the NoxCallService
   * class lock.
   */
  private static Entry entry;

  private PowerManager.WakeLock wakeLock;
  /**
   * Peer id from the last matching start intent. onDestroy and onTaskRemoved act only on an entry
   * with this id.
   */
  private String owner;

  /**
   * True only between onStartCommand marking the entry started and stop marking it stopping.
   */
  public static synchronized boolean active(String id) {
    return entry != null && !entry.stopping && entry.started && entry.id.equals(id);
  }

  public static void start(Context context, String id, Runnable hangUp, Consumer<Boolean> ready) {
    synchronized (NoxCallService.class) {
      // An existing entry is never replaced. For example, starting "b" while "a" runs reports
      // false, and starting "a" again reports true only once "a" has started.
      if (entry != null) {
        ready.accept(!entry.stopping && entry.started && entry.id.equals(id));
        return;
      }
      // Published before the service starts, so onStartCommand can find it by the "peer" extra.
      entry = new Entry(id, hangUp, ready);
    }
    try {
      Intent intent = new Intent(context, NoxCallService.class).putExtra("peer", id);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Api26Helper.startForegroundService(context, intent);
      else context.startService(intent);
    } catch (RuntimeException e) {
      // If the start request throws, the slot is freed and the caller is told false, so a later
      // start can try again.
      Entry failed;
      synchronized (NoxCallService.class) {
        failed = entry;
        entry = null;
      }
      if (failed != null && failed.ready != null) failed.ready.accept(false);
    }
  }

  public static void stop(Context context, String id) {
    Entry current;
    Consumer<Boolean> ready;
    synchronized (NoxCallService.class) {
      // Unknown ids and repeated stops are ignored.
      if (entry == null || entry.stopping || !entry.id.equals(id)) return;
      current = entry;
      current.stopping = true;
      ready = current.ready;
      current.ready = null;
    }
    // The wake lock is attached only once the service has started, so it may still be null here.
    if (current.wakeLock != null && current.wakeLock.isHeld()) current.wakeLock.release();
    if (ready != null) ready.accept(false);
    // Runs on the main thread. It is skipped if a newer entry has replaced this one in the
    // meantime.
    MAIN.post(() -> {
      synchronized (NoxCallService.class) {
        if (entry != current || !current.stopping) return;
        // No running service to clear the entry in onDestroy, so clear it here.
        if (!context.stopService(new Intent(context, NoxCallService.class))) entry = null;
      }
    });
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onDestroy() {
    Entry current;
    synchronized (NoxCallService.class) {
      // Clears only the entry this instance was started for, so destroying a stale instance leaves
      // a newer call alone.
      current = entry != null && entry.id.equals(owner) ? entry : null;
      if (current != null) entry = null;
    }
    if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
    wakeLock = null;
    stopForeground(true);
    if (current != null) {
      if (current.ready != null) current.ready.accept(false);
      current.hangUp.run();
    }
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String id = intent == null ? null : intent.getStringExtra("peer");
    final Entry current;
    synchronized (NoxCallService.class) {
      current = entry;
    }
    // Intents for another peer are ignored. The service stops itself only when no entry exists at
    // all.
    if (current == null || id == null || !current.id.equals(id)) {
      if (current == null) stopSelf();
      return START_NOT_STICKY;
    }
    owner = id;
    // stop ran before this start was handled, so this start is abandoned.
    if (current.stopping) {
      stopSelf(startId);
      return START_NOT_STICKY;
    }
    // Sent by the notification's hang-up action. stopSelf later leads to onDestroy, which clears
    // the entry.
    if (HANG_UP.equals(intent.getAction())) {
      current.hangUp.run();
      stopSelf();
      return START_NOT_STICKY;
    }
    try {
      NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Api26Helper.prepareChannel();
        manager.createNotificationChannel(Api26Helper.createChannel());
      }
      // The data URI makes the PendingIntent distinct per peer because intent matching ignores
      // extras. FLAG_UPDATE_CURRENT refreshes those extras.
      PendingIntent hangUp = PendingIntent.getService(
          this,
          0,
          new Intent(this, NoxCallService.class)
              .setAction(HANG_UP)
              .setData(Uri.parse("noxcall:" + id))
              .putExtra("peer", id),
          PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
          ? Api26Helper.newBuilder(this)
          : new Notification.Builder(this);
      builder
          .setSmallIcon(android.R.drawable.sym_call_incoming)
          .setContentTitle("Hollow 通话中")
          .setContentText("麦克风正在用于通话")
          .setCategory(Notification.CATEGORY_CALL)
          .setOngoing(true)
          .addAction(android.R.drawable.ic_menu_close_clear_cancel, "挂断", hangUp);
      Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
      if (launch != null) {
        builder.setContentIntent(
            PendingIntent.getActivity(
                this,
                0,
                launch,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Api29Helper.startForeground(this, builder.build());
      } else {
        startForeground(NOTIFICATION_ID, builder.build());
      }
      PowerManager.WakeLock lock = wakeLock =
          ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Hollow:active-call");
      // Not reference-counted, so a single release frees it however often it was acquired.
      lock.setReferenceCounted(false);
      lock.acquire();
      Consumer<Boolean> ready;
      synchronized (NoxCallService.class) {
        // stop may have run while the notification was being built. In that case the new lock is
        // dropped instead of being handed to the entry.
        if (entry != current || current.stopping) {
          if (lock.isHeld()) lock.release();
          stopSelf();
          return START_NOT_STICKY;
        }
        current.wakeLock = lock;
        current.started = true;
        ready = current.ready;
        // Cleared under the lock so the stop and onDestroy paths find null and do not report
        // again.
        current.ready = null;
      }
      if (ready != null) ready.accept(true);
    } catch (RuntimeException e) {
      current.hangUp.run();
      stopSelf();
    }
    return START_NOT_STICKY;
  }

  @Override
  public void onTaskRemoved(Intent intent) {
    final Entry current;
    synchronized (NoxCallService.class) {
      current = entry;
    }
    // Same owner check as onDestroy, so removing the task hangs up only this service's call.
    if (current != null && current.id.equals(owner)) current.hangUp.run();
    stopSelf();
  }

  public static final class Entry {
    final String id;
    final Runnable hangUp;
    Consumer<Boolean> ready;
    PowerManager.WakeLock wakeLock;
    boolean started;
    boolean stopping;

    public Entry(String id, Runnable hangUp, Consumer<Boolean> ready) {
      this.id = id;
      this.hangUp = hangUp;
      this.ready = ready;
    }
  }
}
