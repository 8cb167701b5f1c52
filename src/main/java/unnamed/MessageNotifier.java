/*
 * Shows a single message notification and turns a tap on it back into pending navigation data.
 * showNotification asks the PendingTapStore whether the message is newer, builds a PendingIntent
 * that reopens MainActivity with the conversation extras, and posts under the fixed id 41001.
 * handleIntent later reads those extras into pendingTapStore.pendingTap and signals the event
 * channel. ensureChannel creates the notification channel lazily and runs before settings,
 * permission checks or posting. cancelNotification removes the notification and clears the shown
 * record.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.peldetia.im_app.MainActivity;
import com.peldetia.im_app.R;

public final class MessageNotifier {
  public final MainActivity activity;
  public final NotificationHelper notificationHelper;
  public final PendingTapStore pendingTapStore;
  /**
   * When null, handleIntent still stores the tap but sends no onTapAvailable event.
   */
  public EventSink channel;
  /**
   * Set only after createNotificationChannel runs, so a null NotificationManager leaves it false
   * and the next call tries again.
   */
  public boolean channelCreated;
  /**
   * Latest tap intent built by showNotification, replaced by every call that passes the first
   * newness check.
   */
  public PendingIntent pendingIntent;

  public MessageNotifier(MainActivity activity) {
    this.activity = activity;
    pendingTapStore =
        new PendingTapStore(
            new FlagSupplier(13, this));
    notificationHelper = new NotificationHelper(activity);
  }

  public final void handleIntent(Intent intent) {
    // Only the notification action is handled; a null intent gives a null action and is ignored.
    if (!Intrinsics.equal(intent != null ? intent.getAction() : null, "com.peldetia.im_app.MESSAGE_NOTIFICATION")) {
      return;
    }
    // Any RuntimeException while building the tap data is swallowed, leaving the previous
    // pendingTap unchanged.
    try {
      TapData tapData =
          PendingTapFactory.fromMap(
              MapBuilder.build(
                  new KeyValue("accountScope", intent.getStringExtra("accountScope")),
                  new KeyValue("roleId", intent.getStringExtra("roleId")),
                  new KeyValue("conversationId", intent.getStringExtra("conversationId")),
                  new KeyValue("conversationEpoch", intent.getLongExtra("conversationEpoch", 0L))));
      pendingTapStore.pendingTap = tapData;
      if (channel != null) {
        // The event has no payload, so the receiver must read pendingTap itself.
        channel.send("onTapAvailable", null, null);
      }
    } catch (RuntimeException ignored) {
    } finally {
      // The extras are stripped and the action reset even when parsing failed, so the same intent
      // is never taken as a notification tap twice.
      intent.removeExtra("accountScope");
      intent.removeExtra("roleId");
      intent.removeExtra("conversationId");
      intent.removeExtra("conversationEpoch");
      intent.setAction("android.intent.action.MAIN");
    }
  }

  public final void cancelNotification() {
    // Cleared before cancelling, so the record is dropped even if cancel throws.
    pendingTapStore.pendingShown = null;
    try {
      // Same id as the posted notification and the PendingIntent request code.
      notificationHelper.notificationManager.cancel(null, 41001);
    } catch (RuntimeException ignored) {
    }
  }

  public final void ensureChannel() {
    // Channels exist only from API 26; below that this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelCreated) {
      NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
      if (notificationManager != null) {
        Api26Helper.prepareChannel();
        NotificationChannel channel = Api26Helper.newMessagesChannel();
        AndroidApiHelper.enableVibration(channel);
        Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;
        Api26Helper.setSoundAttributes(channel, new AudioAttributes.Builder().setUsage(5).setContentType(4).build());
        notificationManager.createNotificationChannel(channel);
        channelCreated = true;
      }
    }
  }

  public final boolean openNotificationSettings() {
    // While protection is active nothing is launched and false is returned.
    if (activity.isProtectionActive()) {
      return false;
    }
    // The channel is created first so the settings screen can list it.
    ensureChannel();
    Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        ? new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName())
        : new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
    activity.startActivity(intent);
    return true;
  }

  public final boolean canShowNotifications() {
    // A privacy lock, background state, missing runtime or missing window focus each return false
    // before any permission work.
    if (((Boolean) pendingTapStore.privacyLock.invoke()).booleanValue() || !pendingTapStore.foreground || pendingTapStore.runtime == null || !activity.hasWindowFocus()) {
      return false;
    }
    ensureChannel();
    // Below API 33 there is no runtime permission, so the manager's enabled flag decides.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      return notificationHelper.notificationManager.areNotificationsEnabled();
    }
    if (PermissionCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
      return true;
    }
    SharedPreferences prefs = activity.getSharedPreferences("message_notifications", Context.MODE_PRIVATE);
    // The permission is requested at most once; after that, an ungranted permission returns false.
    if (prefs.getBoolean("permission_requested", false)) {
      return false;
    }
    // The flag is saved before the request, and true is returned before the user answers.
    prefs.edit().putBoolean("permission_requested", true).apply();
    PermissionCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 41002);
    return true;
  }

  public final boolean showNotification(String messageKey, long messageTime, TapData tapData, String detail) {
    // An early newness check avoids building an intent for a stale message.
    if (!pendingTapStore.isNewerNotification(messageKey, messageTime, tapData)) {
      return false;
    }
    ensureChannel();
    Intent intent = new Intent(activity, MainActivity.class);
    intent.setAction("com.peldetia.im_app.MESSAGE_NOTIFICATION");
    // These flags route the tap to an existing MainActivity at the top instead of stacking a new
    // one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("accountScope", tapData.accountScope);
    intent.putExtra("roleId", tapData.roleId);
    intent.putExtra("conversationId", tapData.conversationId);
    intent.putExtra("conversationEpoch", tapData.conversationEpoch);
    // With a fixed request code and FLAG_UPDATE_CURRENT, each notification overwrites the previous
    // extras, so a tap opens the latest conversation.
    this.pendingIntent = PendingIntent.getActivity(activity, 41001, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    NotificationBuilder builder = new NotificationBuilder(activity, "new_messages");
    Notification base = builder.notification;
    base.icon = R.drawable.ic_message_notification;
    // The title is the app's label.
    builder.contentTitle = NotificationBuilder.trimText(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
    builder.contentText = NotificationBuilder.trimText("\u6536\u5230\u65b0\u6d88\u606f");
    builder.category = "msg";
    builder.priority = 1;
    base.defaults = 3;
    builder.contentIntent = this.pendingIntent;
    builder.addOptionFlag(16);
    Notification notification = builder.build();
    // Newness and protection are checked again just before posting; any failed check returns false
    // without posting or recording.
    if (pendingTapStore.isNewerNotification(messageKey, messageTime, tapData) && !activity.isProtectionActive()) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
      if (!notificationHelper.notificationManager.areNotificationsEnabled()) {
        return false;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
        if (notificationManager == null) {
          return false;
        }
        NotificationChannel channel = Api26Helper.findMessagesChannel(notificationManager);
        // A missing channel or importance 0 (none) means the notification would not appear.
        if (channel == null || channel.getImportance() == 0) {
          return false;
        }
      }
      notificationHelper.postNotification(41001, notification);
      // Recorded only after posting, so pendingShown matches the visible notification.
      this.pendingTapStore.pendingShown = new PendingTap(tapData, detail);
      return true;
    }
    return false;
  }
}
