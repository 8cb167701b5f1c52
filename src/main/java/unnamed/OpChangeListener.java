package unnamed;

import android.app.AppOpsManager;

/**
 * Watches the camera app op while a session is open (kind 0, the only one the code builds). A
 * change arrives on a binder thread; on the main thread, a session whose camera permission is gone
 * is closed as permissionDenied.
 */
public final class OpChangeListener implements AppOpsManager.OnOpChangedListener {
    public final CameraController controller;
    public final int kind;
    public final CameraSession session;

    public OpChangeListener(CameraController controller, int kind, CameraSession session) {
        this.controller = controller;
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        controller.mainHandler.post(() -> {
            if (controller.isActiveSession(session) && !controller.hasCameraPermission()) {
                controller.closeSession(session, "permissionDenied", true);
            }
        });
    }
}
