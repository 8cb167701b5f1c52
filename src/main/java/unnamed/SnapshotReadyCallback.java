/*
 * Re-checks the controller's live state on each get against the capture id and generation fixed at
 * construction.
 */
package unnamed;

/** Whether a confirmCalculatorBuffer probe is still wanted: same capture, snapshot still allowed. */
public final class SnapshotReadyCallback implements ValueSource {
    public final PrivacyLockController controller;
    public final long captureId;
    public final long generation;

    public SnapshotReadyCallback(PrivacyLockController controller, long captureId, long generation) {
        this.controller = controller;
        this.captureId = captureId;
        this.generation = generation;
    }

    @Override
    public Object get() {
        // The && short-circuits, so once protectionCount no longer equals captureId, canSnapshot
        // is not called and the answer is false.
        return controller.capture.protectionCount == captureId
                && PrivacyLockController.canSnapshot(controller, generation);
    }
}
