package unnamed;

/** Owner of a suspend step, re-entered by SuspendContinuation. */
public interface SuspendOwner {
    Object runStep(Object input, Continuation continuation);
}
