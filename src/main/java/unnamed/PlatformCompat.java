package unnamed;

import android.graphics.drawable.Icon;

/** Platform calls from API 28 on; callers check the SDK level first. */
public abstract class PlatformCompat {
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }
}
