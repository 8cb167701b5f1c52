/*
 * Callers fill the public fields and the base notification, then call build, which copies them
 * onto a platform Notification.Builder. The channel is used only on API 26 and up, and the base
 * flags set the ongoing, alert-once and auto-cancel options before being merged back into the
 * built notification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.ArrayList;

/**
 * Collects a notification's parts (callers write the fields and the base notification's icon,
 * defaults and flags) and builds it with the platform Notification.Builder on the given channel.
 */
public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /**
     * Supplies when, icon, deleteIntent, defaults and flags to build.
     */
    public final Notification notification = new Notification();
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public String category;
    public int priority;
    public boolean alertOnce;
    public boolean silent;
    public boolean localOnly;
    public long timeout;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The timestamp defaults to the time this builder was made.
        this.notification.when = System.currentTimeMillis();
    }

    /** Texts longer than 5 KiB are cut, as the platform would otherwise drop the notification. */
    public static CharSequence limitLength(CharSequence text) {
        // A 6000-character text is cut to its first 5120 characters; one of exactly 5120
        // characters, or null, is returned unchanged.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public static CharSequence plainText(CharSequence text) {
        return limitLength(text);
    }

    public static CharSequence trimText(CharSequence text) {
        return limitLength(text);
    }

    public final void addAction(int icon, PendingIntent intent, CharSequence title) {
        actions.add(new NotificationAction(icon, title, intent));
    }

    /**
     * Flags only accumulate and are never cleared; setFlag and addOptionFlag do the same OR.
     */
    public final void addFlag(int mask) {
        notification.flags |= mask;
    }

    public final void setFlag(int mask) {
        addFlag(mask);
    }

    public final void addOptionFlag(int mask) {
        addFlag(mask);
    }

    public final Notification build() {
        // Before API 26 the channel id is not used.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        int flags = notification.flags;
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce(alertOnce || (flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setCategory(category)
                .setPriority(priority)
                .setLocalOnly(localOnly);
        // silent overrides notification.defaults entirely; setSilent itself is only called on API
        // 31 and up.
        if (silent) {
            // No sound or vibration, whatever the defaults say.
            builder.setDefaults(0).setSound(null).setVibrate(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setSilent(true);
            }
        } else {
            builder.setDefaults(notification.defaults);
        }
        // A timeout of 0 or less, or any timeout on an API level below 26, sets no timeout.
        if (timeout > 0L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setTimeoutAfter(timeout);
        }
        for (NotificationAction action : actions) {
            // An icon id of 0 gives the action no icon.
            Icon icon = action.iconResId == 0 ? null : Icon.createWithResource(context, action.iconResId);
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(icon, action.title, action.actionIntent)
                    .addExtras(action.extras)
                    .setAllowGeneratedReplies(action.allowGeneratedReplies);
            builder.addAction(actionBuilder.build());
        }
        Notification built = builder.build();
        // Flags the builder has no setter for (insistent, no-clear...) are carried over as set.
        built.flags |= flags;
        return built;
    }
}
