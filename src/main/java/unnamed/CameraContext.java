package unnamed;

/** camera2-pipe's camera context as zoom control reads it: the camera's properties. */
public final class CameraContext {
    public final CameraProperties properties;

    public CameraContext(CameraProperties properties) {
        this.properties = properties;
    }
}
