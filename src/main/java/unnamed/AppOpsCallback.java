package unnamed;

import android.app.AppOpsManager;

/**
 * Watches the location app ops while a locate request waits. A change arrives on a binder
 * thread, so the check runs on the plugin's handler: a request whose location permission is gone
 * fails with "permissionDenied".
 */
public final class AppOpsCallback implements AppOpsManager.OnOpChangedListener, Runnable {
    public final LocationPlugin plugin;
    // R8's index of the merged lambda; the plugin only creates the app-ops watch (1).
    public final int kind;
    public final CameraCaptureNode request;

    public AppOpsCallback(LocationPlugin plugin, int kind, CameraCaptureNode request) {
        this.plugin = plugin;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        this.plugin.handler.post(this);
    }

    @Override
    public void run() {
        if (this.plugin.isCurrentRequest(this.request) && !this.plugin.hasLocationPermission()) {
            this.plugin.finishWithError(this.request, "permissionDenied");
        }
    }
}
