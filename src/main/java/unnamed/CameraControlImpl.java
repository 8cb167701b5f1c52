package unnamed;

/** The scanner camera's control: the zoom ratio it was last asked for. */
public final class CameraControlImpl implements CameraControlHandle {
    public float zoomRatio = 1.0f;

    public void setZoomRatio(float ratio) {
        zoomRatio = ratio;
    }
}
