package unnamed;

/**
 * A job that completes once, with a value or with a failure; whatever comes later is ignored.
 */
public final class CancellableJob {
    public Object value;
    public Throwable failure;
    public boolean completed;

    // False when the job was already complete.
    public final synchronized boolean setValue(Object value) {
        if (completed) {
            return false;
        }
        this.value = value;
        this.completed = true;
        return true;
    }

    public final synchronized boolean fail(Throwable error) {
        if (completed) {
            return false;
        }
        this.failure = error;
        this.completed = true;
        return true;
    }
}
