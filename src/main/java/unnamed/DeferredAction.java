package unnamed;

/** Work posted to run later: RunnableTask kind 13 calls execute() when it runs. */
public interface DeferredAction {
    void execute();
}
