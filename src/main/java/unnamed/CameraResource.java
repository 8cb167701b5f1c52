package unnamed;

/** The kinds of resource that the camera pipeline holds and releases: a camera, a scope, a thread. */
public enum CameraResource {
    CAMERA,
    SCOPE,
    THREAD
}
