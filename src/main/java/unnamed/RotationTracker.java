package unnamed;

import android.view.OrientationEventListener;

import java.util.HashMap;

/** CameraX's RotationProvider: the device rotation from its orientation sensor, told to listeners. */
public final class RotationTracker {
    public final Object lock = new Object();
    public final OrientationEventListener orientationListener;
    public final HashMap listeners = new HashMap();
    public int lastRotation = -1;

    public RotationTracker(OrientationEventListener orientationListener) {
        this.orientationListener = orientationListener;
    }
}
