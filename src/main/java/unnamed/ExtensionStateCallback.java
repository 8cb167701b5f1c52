package unnamed;

import android.hardware.camera2.CameraExtensionSession;

/** The camera code's extension-session callback; it is handed to camera2 as its own StateCallback. */
public abstract class ExtensionStateCallback extends CameraExtensionSession.StateCallback {
}
