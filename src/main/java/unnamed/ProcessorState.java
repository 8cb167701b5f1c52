package unnamed;

/** A surface processor's state: its pipeline holder, null until the pipeline is ready. */
public final class ProcessorState {
    public PipelineHolder pipelineHolder;
}
