package unnamed;

/** The capture node's own capture callback: a completed capture is handed to the node. */
public final class CaptureCallbackProxy extends CameraCaptureCallback {
    public final int kind;
    public final Object target;

    public CaptureCallbackProxy(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, Object result) {
        ((CaptureNode) target).onCaptureCompleted(captureConfigId, result);
    }
}
