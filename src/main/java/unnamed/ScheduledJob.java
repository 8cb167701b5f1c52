package unnamed;

/**
 * A job that runs its action once on completion; DeferredTask completes it on the default
 * executor.
 */
public final class ScheduledJob {
    public final Runnable action;
    public volatile boolean completed;

    public ScheduledJob(Runnable action) {
        this.action = action;
    }

    public final void complete() {
        synchronized (this) {
            if (this.completed) {
                return;
            }
            this.completed = true;
        }
        this.action.run();
    }
}
