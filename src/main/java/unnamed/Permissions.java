package unnamed;

import android.content.Context;

/**
 * checkSelfPermission under the name that LocationSharingService calls; PermissionCompat does the
 * check.
 */
public abstract class Permissions {
    public static int check(Context context, String permission) {
        return PermissionCompat.checkSelfPermission(context, permission);
    }
}
