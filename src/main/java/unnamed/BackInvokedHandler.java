package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Back while the calculator disguise guards the app (kind 1, PrivacyLockController): the task goes
 * to the background, as a calculator's would, instead of revealing the app.
 */
public final class BackInvokedHandler implements OnBackInvokedCallback {
    public final int kind;
    public final PrivacyLockController controller;

    public BackInvokedHandler(int kind, PrivacyLockController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onBackInvoked() {
        controller.activity.moveTaskToBack(true);
    }
}
