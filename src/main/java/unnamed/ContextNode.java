package unnamed;

/** Kotlin's CoroutineContext.Key: what a context element is found under. */
public interface ContextNode {
}
