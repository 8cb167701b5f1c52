package androidx.core.graphics.drawable;

import android.graphics.drawable.Icon;

/**
 * Stand-in for androidx.core's IconCompat, reduced to what NotificationAction calls: a (the icon
 * type; -1 while b wraps a platform Icon, 2 for a resource), a(int) makes a resource icon and b()
 * reads its resource id.
 */
public class IconCompat {
    public int a = -1;
    public Object b;
    private int resId;

    public static IconCompat a(int resId) {
        IconCompat icon = new IconCompat();
        icon.a = 2;
        icon.resId = resId;
        return icon;
    }

    public int b() {
        if (a == -1) {
            return ((Icon) b).getResId();
        }
        if (a != 2) {
            throw new IllegalStateException("called getResId() on " + this);
        }
        return resId;
    }
}
