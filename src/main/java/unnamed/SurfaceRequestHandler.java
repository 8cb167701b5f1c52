package unnamed;

/** CameraX's Preview.SurfaceProvider: answers a use case's request for a surface. */
public interface SurfaceRequestHandler {
    void handle(SurfaceRequest request);
}
