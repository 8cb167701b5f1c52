/*
 * Static entry points for the main-thread executor and for runtime permission requests.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Executor;

/** androidx's ContextCompat.getMainExecutor and ActivityCompat.requestPermissions. */
public abstract class ActivityHelper {
    public static Executor getMainExecutor(Context context) {
        // Context.getMainExecutor exists only from API 28, so callers on older levels must not
        // reach this.
        return context.getMainExecutor();
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        PermissionCompat.requestPermissions(activity, permissions, requestCode);
    }
}
