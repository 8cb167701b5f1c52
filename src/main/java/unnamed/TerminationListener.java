package unnamed;

/**
 * Told when a Play services call ends.
 */
public interface TerminationListener {
    void onTerminated();
}
