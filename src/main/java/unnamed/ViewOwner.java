package unnamed;

/**
 * Owner of at most one pending job; HandleClearer drops it when that job ends.
 */
public final class ViewOwner {
    public CancellableJob pendingJob;
}
