package unnamed;

/** Stand-in for CameraX's CameraInfo: stateSource answers the camera's state. */
public final class CameraInfoWrapper {
    public final BoundCamera stateSource;

    public CameraInfoWrapper(BoundCamera stateSource) {
        this.stateSource = stateSource;
    }
}
