package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * PrivacyLockController's lazy values and callbacks: kind 1 opens its prefs, kind 2 builds the
 * launcher and share component store; kinds 0 (the overlay's layout changed) and 3 (an overlay
 * frame finished rendering) render and present the overlay again.
 */
public final class ControllerTask implements Callable, SequenceSource {
    public final PrivacyLockController controller;
    public final int kind;

    public ControllerTask(PrivacyLockController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1:
                // StorageCleaner keeps this file through a data reset.
                return controller.activity.getSharedPreferences("calculator_privacy", Context.MODE_PRIVATE);
            case 2: {
                PackageManager packageManager = controller.activity.getPackageManager();
                return new ComponentStateManager(new ComponentLister(packageManager, controller.activity, 1),
                        new ComponentStateStore(packageManager, ComponentStateStore.FLAGS, controller.activity),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new ComponentLister(packageManager, controller.activity, 0) : null);
            }
            default:
                controller.renderOverlayFrame();
                controller.updateCapture();
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public Object invoke() {
        return call();
    }
}
