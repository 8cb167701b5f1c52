package unnamed;

import android.view.ViewTreeObserver;

/** Retries presenting the privacy overlay for one capture on the next draw. */
public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {
    public final PrivacyLockController controller;
    public final long captureId;

    public PreDrawWaiter(PrivacyLockController controller, long captureId) {
        this.controller = controller;
        this.captureId = captureId;
    }

    @Override
    public boolean onPreDraw() {
        if (controller.preDrawWaiter == this) {
            controller.removePreDrawWaiter();
            controller.updateCapture();
        }
        // The draw goes ahead either way.
        return true;
    }
}
