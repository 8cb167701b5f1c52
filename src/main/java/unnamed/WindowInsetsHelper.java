/*
 * Reads the current window's insets through WindowManager.getCurrentWindowMetrics, an API level 30
 * call, and wraps them as WindowInsetsCompat; INSTANCE holds no state.
 */
package unnamed;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class WindowInsetsHelper {

    public static final WindowInsetsHelper INSTANCE = new WindowInsetsHelper();

    public final WindowInsetsCompat computeWindowInsets(Context context) {
        // A null service here would throw NullPointerException on the next line.
        Object systemService = context.getSystemService(WindowManager.class);
        WindowMetrics currentWindowMetrics = ((WindowManager) systemService).getCurrentWindowMetrics();
        WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null);
    }
}
