package unnamed;

/** A still capture through a surface processor: the processor it takes the picture from. */
public final class CaptureContext {
    public final Object processorHandle;

    public CaptureContext(ProcessorHandle processorHandle) {
        this.processorHandle = processorHandle;
    }
}
