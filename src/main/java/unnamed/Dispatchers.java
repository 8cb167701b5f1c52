package unnamed;

/** The default context of a channel flow: the empty context (EmptyCoroutineContext.INSTANCE). */
public interface Dispatchers extends CoroutineContext {
    EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;
}
