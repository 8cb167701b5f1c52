package unnamed;

/**
 * Answers confirmCalculatorBuffer: when the engine's surface showed this generation's frame
 * markers, Dart's calculator is on screen, so the native overlay is no longer needed.
 */
public final class SnapshotDoneCallback implements RequestCompleter {
    public final PrivacyLockController controller;
    public final long generation;
    public final ChannelReply reply;

    public SnapshotDoneCallback(PrivacyLockController controller, long generation, ChannelReply reply) {
        this.controller = controller;
        this.generation = generation;
        this.reply = reply;
    }

    @Override
    public void complete(CaptureOutcome outcome) {
        PrivacyState state = PrivacyLockController.state();
        if (outcome != null && state.isCurrent(generation) && state.needsFrame) {
            state.needsFrame = false;
            controller.onStateChanged();
        }
        reply.success(controller.snapshotState());
    }
}
