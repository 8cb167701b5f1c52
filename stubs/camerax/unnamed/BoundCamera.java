package unnamed;

import android.util.Size;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for CameraX's Camera as bindToLifecycle answers it: one of the system's cameras, its
 * state, and the sizes and sensor turn of the frames that it makes.
 */
public final class BoundCamera implements CameraAccess {
    public static final String OPEN = "OPEN";
    public static final String CLOSED = "CLOSED";
    /** The stand-in sensor's output sizes, landscape as sensors are. */
    public static final List<Size> SIZES = Arrays.asList(new Size(1600, 1200), new Size(1280, 960), new Size(640, 480));

    public final String cameraId;
    public final CameraLens lens;
    public final LiveStateObserver state = new LiveStateObserver();
    // Keeps the zoom the barcode scanner sets; the stand-in's frames do not change with it.
    public final CameraControlImpl control = new CameraControlImpl();

    public BoundCamera(String cameraId, CameraLens lens) {
        this.cameraId = cameraId;
        this.lens = lens;
    }

    @Override
    public CameraControlHandle getCameraControl() {
        return control;
    }

    public CameraInfoWrapper getCameraInfo() {
        return new CameraInfoWrapper(this);
    }

    public LiveStateObserver getCameraState() {
        return state;
    }

    /** Back sensors sit at 90 degrees, front ones at 270, as on most phones. */
    public int rotationDegrees(int surfaceRotation) {
        int degrees = surfaceRotation * 90;
        boolean front = lens.facing == CameraLens.FRONT.facing;
        return front ? (270 + degrees) % 360 : (90 - degrees + 360) % 360;
    }

    /** Grey from the back camera, teal from the front one, so that the two tell apart. */
    public int frameColor() {
        return lens.facing == CameraLens.FRONT.facing ? 0x2a9d8f : 0x808080;
    }
}
