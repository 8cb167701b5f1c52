package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.provider.Settings;

/**
 * Notification channel and service calls that exist only from Android 8.0 (API 26); callers check
 * the SDK level first. Each channel's id, importance and sound are fixed here, so its callers
 * create and find it with no arguments. The code gives no channel a name, so each is named by its
 * id.
 */
public final class Api26Helper {
  private static final String CALL_CHANNEL = "nox_active_call";
  private static final String LOCATION_CHANNEL = "location_sharing";
  private static final String INCOMING_CALLS_CHANNEL = "incoming_calls";
  private static final String MESSAGES_CHANNEL = "new_messages";

  private Api26Helper() {
  }

  /**
   * Every channel caller calls this before building its channel. The platform needs nothing set up
   * first, so it does nothing.
   */
  public static void prepareChannel() {
  }

  private static NotificationChannel createChannel(String id, int importance) {
    return new NotificationChannel(id, id, importance);
  }

  /** The ongoing-call channel: low importance (2), so the call notification makes no sound. */
  public static NotificationChannel createChannel() {
    return createChannel(CALL_CHANNEL, NotificationManager.IMPORTANCE_LOW);
  }

  /** The location-sharing service's channel: low importance, as the run shows for its whole length. */
  public static NotificationChannel newLocationChannel() {
    return createChannel(LOCATION_CHANNEL, NotificationManager.IMPORTANCE_LOW);
  }

  public static NotificationChannel newIncomingCallsChannel() {
    return createChannel(INCOMING_CALLS_CHANNEL, NotificationManager.IMPORTANCE_HIGH);
  }

  public static NotificationChannel newMessagesChannel() {
    return createChannel(MESSAGES_CHANNEL, NotificationManager.IMPORTANCE_HIGH);
  }

  public static Notification.Builder newBuilder(Context context) {
    return new Notification.Builder(context, CALL_CHANNEL);
  }

  /** Null when the channel was never created. */
  public static NotificationChannel findLocationChannel(NotificationManager manager) {
    return manager.getNotificationChannel(LOCATION_CHANNEL);
  }

  /** Null when the channel was never created. */
  public static NotificationChannel findMessagesChannel(NotificationManager manager) {
    return manager.getNotificationChannel(MESSAGES_CHANNEL);
  }

  /** The device's default notification sound, played with these attributes. */
  public static void setSoundAttributes(NotificationChannel channel, AudioAttributes attributes) {
    channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, attributes);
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
