package unnamed;

/** kotlinx's CoroutineScope: owns the context that coroutines started in it inherit. */
public interface ContextOwner {
    CoroutineContext context();
}
