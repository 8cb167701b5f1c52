package unnamed;

import android.view.Choreographer;

/**
 * confirmCalculatorFrame: waits for the next frame after Dart drew its calculator, then runs
 * onFrame (which marks the frame as shown) if the generation is still current, and answers.
 */
public final class FrameWaiter implements Choreographer.FrameCallback {
    public final PrivacyLockController controller;
    public final SequenceSource onFrame;
    public final long generation;

    public FrameWaiter(PrivacyLockController controller, SequenceSource onFrame, long generation) {
        this.controller = controller;
        this.onFrame = onFrame;
        this.generation = generation;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (controller.frameWaiter != this) {
            return;
        }
        controller.frameWaiter = null;
        if (!controller.capture.isVisible() && PrivacyLockController.state().isCurrent(generation)) {
            onFrame.invoke();
            controller.onStateChanged();
        }
        controller.completeFrameReply();
    }
}
