/*
 * Immutable value of the started camera's texture id, preview dimensions, orientations, torch
 * state, camera count and direction, all fixed at construction.
 */
package unnamed;

/** What mobile_scanner answers once its camera started: the preview texture and the camera's facts. */
public final class CameraState {
    public final long textureId;
    public final double width;
    public final double height;
    public final int naturalDeviceOrientation;
    public final boolean handlesCropAndRotation;
    public final int sensorOrientation;
    public final int currentTorchState;
    public final int numberOfCameras;
    public final int cameraDirection;

    /**
     * The nine arguments are positional and several share a type (five ints, two doubles), so a
     * swapped pair such as width and height still compiles; callers must keep this order.
     */
    public CameraState(long textureId, double width, double height, int naturalDeviceOrientation,
            boolean handlesCropAndRotation, int sensorOrientation, int currentTorchState, int numberOfCameras,
            int cameraDirection) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.naturalDeviceOrientation = naturalDeviceOrientation;
        this.handlesCropAndRotation = handlesCropAndRotation;
        this.sensorOrientation = sensorOrientation;
        this.currentTorchState = currentTorchState;
        this.numberOfCameras = numberOfCameras;
        this.cameraDirection = cameraDirection;
    }
}
