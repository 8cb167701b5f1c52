package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Process;

/**
 * Runtime permission checks and requests (androidx ContextCompat / ActivityCompat).
 */
public final class PermissionCompat {
  private PermissionCompat() {
  }

  /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
  public static int checkSelfPermission(Context context, String permission) {
    return context.checkPermission(permission, Process.myPid(), Process.myUid());
  }

  /** The answer arrives in the activity's onRequestPermissionsResult with this request code. */
  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }

  /**
   * Whether the system would explain fine or coarse location before asking again; false after the
   * user chose not to be asked again, which the location channels report as
   * permissionPermanentlyDenied.
   */
  public static boolean shouldShowLocationRationale(Activity activity) {
    return activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        || activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION);
  }
}
