package unnamed;

/** A result that is waited for: whether one is pending, and the result once it came. */
public final class PendingResult {
    public boolean active;
    public Object result;
}
