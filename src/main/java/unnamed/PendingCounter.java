package unnamed;

/** The count of data-reset steps still running (MainActivity.reportResult). */
public final class PendingCounter {
    public int value;
}
