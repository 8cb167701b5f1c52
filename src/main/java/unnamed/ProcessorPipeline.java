package unnamed;

/** CameraX's DualSurfaceProcessor: its GL renderer, run on the pipeline's GL thread. */
public final class ProcessorPipeline extends GlPipeline {
    public final GlRenderer stage = new GlRenderer();

    public ProcessorPipeline() {
        super(10);
    }
}
