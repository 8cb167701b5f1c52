package unnamed;

/** A result that DispatchRunnable2 kind 0 posts to a CallbackDispatcher. */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
