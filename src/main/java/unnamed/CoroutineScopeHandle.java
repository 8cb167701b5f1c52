package unnamed;

/** kotlinx's CoroutineScope: something that coroutines can be launched in. */
public interface CoroutineScopeHandle {
}
