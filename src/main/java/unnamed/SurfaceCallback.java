package unnamed;

/** Told when a SurfaceView's surface for a camera request is no longer used. */
public interface SurfaceCallback {
}
