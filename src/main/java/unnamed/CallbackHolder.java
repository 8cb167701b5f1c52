package unnamed;

/** Holds a caller waiting for one result; resume hands it over, once, and wakes the caller. */
public final class CallbackHolder {
    public Object result;
    public boolean resumed;

    public synchronized void resume(Object value) {
        if (!resumed) {
            resumed = true;
            result = value;
            notifyAll();
        }
    }
}
