package unnamed;

/** Takes a result that DispatchRunnable2 kind 0 hands it on the thread it was posted to. */
public interface CallbackDispatcher {
    void dispatch(Result result);
}
