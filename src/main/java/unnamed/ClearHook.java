package unnamed;

/** Runs first when a share task is cancelled, before its open streams are closed. */
public interface ClearHook {
    void onClear();
}
