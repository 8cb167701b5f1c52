package unnamed;

/** The context a coroutine is started in (its parent's context). */
public interface ExecutionContext extends CoroutineContext {
}
