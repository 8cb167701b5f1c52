package unnamed;

/** ML Kit's task completion listener: told once the task succeeded or failed. */
public interface ScanCompleteListener {
    void onComplete(ScanTask task);
}
