package unnamed;

/** A suspend function of no arguments, re-entered by ResumeContinuation. */
public interface SuspendTask {
    Object invoke(Continuation continuation);
}
