package unnamed;

import java.util.concurrent.Callable;

/** A task whose value its source produces for the task's index. */
public final class SourceTask implements Callable {
    public final int index;
    public final TaskSource source;

    public SourceTask(int index, TaskSource source) {
        this.index = index;
        this.source = source;
    }

    @Override
    public Object call() {
        return source.produce(index);
    }
}
