package unnamed;

import android.os.Handler;

/**
 * clearLocalData after its in-process steps: on success the app's storage is wiped on a background
 * thread (DispatchTask kind 2, which answers through CleanupResultTask); a failed step answers
 * DATA_RESET_FAILED at once.
 */
public final class ResetCompletion implements CompletionCallback {
    public final PrivacyLockController controller;
    public final ChannelResult result;
    public final Handler handler;
    public final int kind;

    public ResetCompletion(PrivacyLockController controller, ChannelResult result, Handler handler, int kind) {
        this.controller = controller;
        this.result = result;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void complete(boolean ok) {
        if (!ok) {
            PresentationState.resetting = false;
            result.error("DATA_RESET_FAILED", "Local application data could not be cleared", controller.snapshotState());
            return;
        }
        // The offline database was already reset through MapLibre, so the wipe keeps its file.
        StorageCleaner cleaner = new StorageCleaner(controller.activity, true);
        Thread thread = new Thread(new DispatchTask(cleaner, handler, controller, result, 2), "CalculatorDataReset");
        thread.setDaemon(true);
        thread.start();
    }
}
