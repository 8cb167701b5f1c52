package unnamed;

/** CameraX's CameraCaptureCallback: told when a capture request completes. */
public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(int captureConfigId, Object result) {
    }
}
