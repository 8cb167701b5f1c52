/*
 * Fans one capture-completed event out to two callbacks.
 */
package unnamed;

/** CameraX's CameraCaptureCallbacks: one callback that tells two. */
public final class CaptureCallbacks {
    private CaptureCallbacks() {
    }

    /**
     * Calls first and then second with the same id and result; if first throws, second is not
     * told. The arguments are not checked, so a null one fails only when a capture completes.
     */
    public static CameraCaptureCallback combine(CameraCaptureCallback first, CameraCaptureCallback second) {
        return new CameraCaptureCallback() {
            @Override
            public void onCaptureCompleted(int captureConfigId, Object result) {
                first.onCaptureCompleted(captureConfigId, result);
                second.onCaptureCompleted(captureConfigId, result);
            }
        };
    }
}
