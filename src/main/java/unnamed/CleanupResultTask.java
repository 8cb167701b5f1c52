package unnamed;

/** On the main thread after the storage wipe: ends clearLocalData and answers it. */
public final class CleanupResultTask implements Runnable {
    public final boolean success;
    public final PrivacyLockController controller;
    public final MethodResult result;

    public CleanupResultTask(boolean success, PrivacyLockController controller, MethodResult result) {
        this.success = success;
        this.controller = controller;
        this.result = result;
    }

    @Override
    public void run() {
        PresentationState.resetting = false;
        // completeDataReset is allowed only after a wipe that succeeded.
        PresentationState.resetFinished = success;
        if (success) {
            result.success(controller.snapshotState());
        } else {
            result.error("DATA_RESET_FAILED", "Local application data could not be cleared", controller.snapshotState());
        }
    }
}
