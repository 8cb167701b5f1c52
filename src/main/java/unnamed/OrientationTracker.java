package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * Follows how the device is held while a camera session is open, so that a capture is turned as
 * the user holds the phone even when the activity does not rotate (CameraX's documented use of
 * OrientationEventListener).
 */
public final class OrientationTracker extends OrientationEventListener {
    public final CameraController controller;
    public final CameraSession session;

    public OrientationTracker(CameraController controller, CameraSession session, Context context) {
        super(context);
        this.controller = controller;
        this.session = session;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN || !controller.isActiveSession(session)) {
            return;
        }
        int rotation;
        if (orientation >= 45 && orientation < 135) {
            rotation = Surface.ROTATION_270;
        } else if (orientation >= 135 && orientation < 225) {
            rotation = Surface.ROTATION_180;
        } else if (orientation >= 225 && orientation < 315) {
            rotation = Surface.ROTATION_90;
        } else {
            rotation = Surface.ROTATION_0;
        }
        session.targetRotation = rotation;
    }
}
