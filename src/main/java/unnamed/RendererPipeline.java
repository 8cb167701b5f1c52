package unnamed;

/** CameraX's DefaultSurfaceProcessor: its GL renderer, run on the pipeline's GL thread. */
public final class RendererPipeline extends GlPipeline {
    public final GlRenderer renderer = new GlRenderer();

    public RendererPipeline() {
        super(7);
    }
}
