package unnamed;

/** The surface processor pipeline a processor state holds once it is set up. */
public final class PipelineHolder {
    public final Object pipeline;

    public PipelineHolder(Object pipeline) {
        this.pipeline = pipeline;
    }
}
