package unnamed;

/** CameraX's SurfaceProcessorInternal handle: the processor's state. */
public final class ProcessorHandle {
    public final Object state;

    public ProcessorHandle(ProcessorState state) {
        this.state = state;
    }
}
