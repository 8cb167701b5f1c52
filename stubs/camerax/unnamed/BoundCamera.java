package unnamed;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for CameraX's Camera as bindToLifecycle answers it: one of the system's cameras, its
 * state, and the sizes and sensor turn of the frames that it makes, as the system's
 * CameraCharacteristics give them.
 */
public final class BoundCamera implements CameraAccess {
    public static final String OPEN = "OPEN";
    public static final String CLOSED = "CLOSED";

    public final String cameraId;
    public final CameraLens lens;
    public final int sensorOrientation;
    /** The sensor's JPEG output sizes from the stream configuration map, in the system's order. */
    public final List<Size> sizes;
    public final LiveStateObserver state = new LiveStateObserver();
    // Keeps the zoom the barcode scanner sets; the stand-in's frames do not change with it.
    public final CameraControlImpl control = new CameraControlImpl();

    public BoundCamera(String cameraId, CameraLens lens, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.lens = lens;
        this.sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        this.sizes = Arrays.asList(characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG));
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

    /** The sensor's turn against the display's: a front sensor is mirrored, so the turns add. */
    public int rotationDegrees(int surfaceRotation) {
        int degrees = surfaceRotation * 90;
        boolean front = lens.facing == CameraLens.FRONT.facing;
        return front ? (sensorOrientation + degrees) % 360 : (sensorOrientation - degrees + 360) % 360;
    }

    /** Grey from the back camera, teal from the front one, so that the two tell apart. */
    public int frameColor() {
        return lens.facing == CameraLens.FRONT.facing ? 0x2a9d8f : 0x808080;
    }
}
