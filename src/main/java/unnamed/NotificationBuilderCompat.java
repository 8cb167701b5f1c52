/*
 * Adds nothing to NotificationBuilder; it builds notifications on the given channel exactly as its
 * parent does.
 */
package unnamed;

import android.content.Context;

/** LocationSharingService's name for NotificationBuilder. */
public final class NotificationBuilderCompat extends NotificationBuilder {
    public NotificationBuilderCompat(Context context, String channelId) {
        super(context, channelId);
    }
}
