package unnamed;

import android.os.Binder;

/**
 * Stand-in for the binder through which the location service answers a removal: answering
 * completes the task with the value (true unless given).
 */
public final class ResultBinder extends Binder {
    public final Object value;
    public final TaskCompletion task;

    public ResultBinder(TaskCompletion task) {
        this(Boolean.TRUE, task);
    }

    public ResultBinder(Object value, TaskCompletion task) {
        this.value = value;
        this.task = task;
    }

    public void answer() {
        this.task.setResult(this.value);
    }
}
