package unnamed;

/** ML Kit's Task: a result to come, or the exception it failed with. */
public interface ScanTask {
    Object getResult();

    Exception getException();
}
