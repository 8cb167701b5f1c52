package unnamed;

/** ML Kit's Task: a result to come, or the exception it failed with. */
public interface ScanTask {
    boolean isComplete();

    Object getResult();

    Exception getException();
}
