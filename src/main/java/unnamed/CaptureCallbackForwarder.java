package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** camera2-pipe's forwarding capture callback: hands each capture's outcome to the wrapped one. */
public final class CaptureCallbackForwarder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackForwarder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
