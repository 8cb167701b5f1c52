package unnamed;

/** Blocking work that MainActivity.runOnStorageWorker runs on its storage thread; its value is the reply. */
public interface StorageWork {
    Object supply();
}
