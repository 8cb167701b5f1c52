package unnamed;

/** kotlinx's CoroutineStackFrame: a frame of a suspended coroutine, linked to its caller's. */
public interface StackFrame {
    StackFrame callerFrame();
}
