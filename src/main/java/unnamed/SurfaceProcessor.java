package unnamed;

/** CameraX's SurfaceProcessor: takes each output surface that a processor node links. */
public interface SurfaceProcessor {
    void onOutputSurface(SurfaceOutput output);
}
