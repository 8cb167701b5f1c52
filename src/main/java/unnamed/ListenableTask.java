package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A runnable future of a task's value: run it (or hand it to an executor), then get(). */
public final class ListenableTask extends FutureTask {
    public ListenableTask(Callable task) {
        super(task);
    }
}
