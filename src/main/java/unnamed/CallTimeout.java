package unnamed;

/** okio's AsyncTimeout as a call uses it: a deadline, and exit() says whether it passed. */
public final class CallTimeout {
    // System.nanoTime() at which the call times out; 0 while no deadline is set.
    public long deadlineNanos;

    public boolean exit() {
        boolean timedOut = deadlineNanos != 0L && System.nanoTime() - deadlineNanos > 0L;
        deadlineNanos = 0L;
        return timedOut;
    }
}
