package unnamed;

/**
 * A job that completes once with a value; later values are ignored.
 */
public final class CancellableJob {
    public Object value;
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
}
