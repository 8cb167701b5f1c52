package unnamed;

import java.util.concurrent.Callable;

/** A task over two inputs at an index; its value is the inputs it was given, in order. */
public final class IndexedTask implements Callable {
    public final int index;
    public final int kind;
    public final TaskInputA first;
    public final TaskInputB second;

    public IndexedTask(int index, int kind, TaskInputA first, TaskInputB second) {
        this.index = index;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        return new KeyValue(first, second);
    }
}
