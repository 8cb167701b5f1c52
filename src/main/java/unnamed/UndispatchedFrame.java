package unnamed;

/** kotlinx's UndispatchedCoroutine: keeps the thread context to restore when it resumes. */
public interface UndispatchedFrame extends StackFrame {
    void saveContext(CoroutineContext context, Object oldValue);
}
