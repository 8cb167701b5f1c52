/*
 * Builds a notification action from an icon resource id, a title and a PendingIntent. The icon's
 * type is resolved, querying the platform object when it is still -1, and iconResId is filled only
 * for type 2. The title passes through NotificationBuilder.limitLength.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public final class NotificationAction {
    public int iconResId;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final boolean allowGeneratedReplies;
    /**
     * Null when the constructor receives id 0; otherwise the result of IconCompat.a.
     */
    public IconCompat icon;

    public boolean enabled;

    public NotificationAction(int i, CharSequence charSequence, PendingIntent pendingIntent) {
        IconCompat iconCompat = i == 0 ? null : IconCompat.a(i);
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            int type = iconCompat.a;
            if (type == -1) {
                // Type not known yet: ask the wrapped platform icon
                Object obj = iconCompat.b;
                // From API 28 the type comes from PlatformCompat.getIconType; older versions call
                // getType reflectively.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    type = PlatformCompat.getIconType(obj);
                } else {
                    try {
                        type = (Integer) obj.getClass().getMethod("getType", (Class<?>[]) null).invoke(obj, (Object[]) null);
                    } catch (IllegalAccessException e) {
                        // Any reflection failure is logged and leaves the type at -1, so iconResId
                        // keeps its default of 0.
                        Log.e("IconCompat", "Unable to get icon type " + obj, e);
                        type = -1;
                    } catch (InvocationTargetException e) {
                        Log.e("IconCompat", "Unable to get icon type " + obj, e);
                        type = -1;
                    } catch (NoSuchMethodException e) {
                        Log.e("IconCompat", "Unable to get icon type " + obj, e);
                        type = -1;
                    }
                }
            }
            // For any other type, including an unresolved -1, iconResId stays 0.
            if (type == 2) {
                this.iconResId = iconCompat.b();
            }
        }
        this.title = NotificationBuilder.limitLength(charSequence);
        this.actionIntent = pendingIntent;
        // extras always starts as a new empty Bundle, and allowGeneratedReplies and enabled start
        // true.
        this.extras = bundle;
        this.allowGeneratedReplies = true;
        this.enabled = true;
    }
}
