package unnamed;

/** CameraX's Camera as the scanner holds it once bound: its control. */
public interface CameraAccess {
    CameraControlHandle getCameraControl();
}
