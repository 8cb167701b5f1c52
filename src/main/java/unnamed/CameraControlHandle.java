package unnamed;

/** CameraX's CameraControl as the scanner zooms through it. */
public interface CameraControlHandle {
}
