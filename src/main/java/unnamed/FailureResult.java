package unnamed;

/** kotlinx's CompletedExceptionally: the state of a coroutine that ended with cause. */
public class FailureResult {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }
}
