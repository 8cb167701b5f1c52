package unnamed;

/** The default context of a channel flow: the empty context (EmptyCoroutineContext.X). */
public interface Dispatchers extends CoroutineContext {
    EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.X;
}
