package unnamed;

/** A camera's configuration, as its camera info takes it on. */
public interface CameraConfig {
}
