package unnamed;

/** A flag shared by the parallel steps of a data reset (MainActivity.reportResult). */
public final class PendingFlag {
    public boolean value;
}
