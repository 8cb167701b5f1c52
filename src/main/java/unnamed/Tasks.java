package unnamed;

import java.util.concurrent.Callable;

/** Wraps a task as a ListenableTask that has not run yet. */
public abstract class Tasks {
    public static ListenableTask of(Callable task) {
        return new ListenableTask(task);
    }
}
