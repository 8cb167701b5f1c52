package unnamed;

/** A Settable that keeps the first value it is completed with; later completions return false. */
public final class SettableValue implements Settable {
    private boolean completed;
    private Object value;

    @Override
    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        completed = true;
        this.value = value;
        return true;
    }
}
