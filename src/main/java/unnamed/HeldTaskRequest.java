package unnamed;

/**
 * A request that holds its task (DispatchRunnable2 kind 2's argument), apart from RequestState,
 * the public-resource transport's request state.
 */
public final class HeldTaskRequest {
    public final TaskHolder holder;

    public HeldTaskRequest(TaskHolder holder) {
        this.holder = holder;
    }
}
