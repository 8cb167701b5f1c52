package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;

/**
 * Notification channel and service calls that exist only from Android 8.0 (API 26); callers check
 * the SDK level first. The no-argument forms are the active-call service's: its channel id is
 * fixed here.
 */
public final class Api26Helper {
  private static final String CALL_CHANNEL = "nox_active_call";

  private Api26Helper() {
  }

  /**
   * Every channel caller calls this before building its channel. The platform needs nothing set up
   * first, so it does nothing.
   */
  public static void prepareChannel() {
  }

  public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
    return new NotificationChannel(id, name, importance);
  }

  /** The ongoing-call channel: low importance (2), so the call notification makes no sound. */
  public static NotificationChannel createChannel() {
    return createChannel(CALL_CHANNEL, "\u901a\u8bdd", NotificationManager.IMPORTANCE_LOW);
  }

  public static Notification.Builder newBuilder(Context context) {
    return new Notification.Builder(context, CALL_CHANNEL);
  }

  /** Null when the channel was never created. */
  public static NotificationChannel findChannel(NotificationManager manager, String id) {
    return manager.getNotificationChannel(id);
  }

  public static void setSound(NotificationChannel channel, Uri sound, AudioAttributes attributes) {
    channel.setSound(sound, attributes);
  }

  /** A channel whose notifications must stay quiet: no sound. */
  public static void muteSound(NotificationChannel channel) {
    channel.setSound(null, null);
  }

  public static void disableVibration(NotificationChannel channel) {
    channel.enableVibration(false);
  }

  public static void hideBadge(NotificationChannel channel) {
    channel.setShowBadge(false);
  }

  public static void startForegroundService(Context context, Intent intent) {
    context.startForegroundService(intent);
  }
}
