package unnamed;

/**
 * One entry of a TimedActionQueue: its two callbacks, both run when the entry leaves the queue
 * (all first actions of a batch before any second one), and when it started, or -1 while queued.
 */
public final class PendingAction {
    public final Runnable firstAction;
    public final Runnable secondAction;
    public final long startedAt;

    public PendingAction(Runnable firstAction, Runnable secondAction, long startedAt) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.startedAt = startedAt;
    }
}
