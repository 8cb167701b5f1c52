package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** The camera code's session callback; it is handed to camera2 as its own StateCallback. */
public abstract class SessionStateCallback extends CameraCaptureSession.StateCallback {
}
