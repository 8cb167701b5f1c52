package unnamed;

/** CameraX's CameraInternal as a surface processor node names the camera an output belongs to. */
public interface CameraRef {
}
