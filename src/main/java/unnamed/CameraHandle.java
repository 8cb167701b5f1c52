package unnamed;

/** CameraX's CameraInternal as the camera repository releases it. */
public interface CameraHandle {
    ListenableResult release();
}
