package unnamed;

import java.util.concurrent.Executor;

/**
 * A pending result, as Play services' Task: hands its outcome to the listener on the executor
 * (TaskRunnable kind 16 posts this with a MultiHandler as the listener).
 */
public interface TaskHost {
    void execute(Executor executor, FutureCallback listener);
}
