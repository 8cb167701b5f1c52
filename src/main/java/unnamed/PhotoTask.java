package unnamed;

/** One export of a held photo, run on the controller's executor; answers what the result gets. */
public interface PhotoTask {
    Object process();
}
