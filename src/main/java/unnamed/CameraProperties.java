package unnamed;

/** camera2-pipe's CameraMetadata: a camera's characteristics. */
public interface CameraProperties {
}
