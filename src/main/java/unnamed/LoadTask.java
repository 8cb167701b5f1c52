package unnamed;

import java.util.List;

/**
 * Loads size items from start out of the owner's remote (mode 0) or local (mode 1) source and
 * completes the completer with the list, or with the failure.
 */
public final class LoadTask implements Runnable {
    public final FutureCompleter completer;
    public final Object continuation;
    public final TaskOwner owner;
    public final int start;
    public final int size;
    public final int mode;

    public LoadTask(FutureCompleter completer, Object continuation, TaskOwner owner, int start, int size, int mode) {
        this.completer = completer;
        this.continuation = continuation;
        this.owner = owner;
        this.start = start;
        this.size = size;
        this.mode = mode;
    }

    @Override
    public final void run() {
        TaskComponents components = this.owner.components;
        ItemSource source = this.mode == 0 ? components.remote : components.local;
        try {
            List items = source.load(this.start, this.size);
            this.completer.set(items);
        } catch (Throwable failure) {
            this.completer.setException(failure);
        }
    }
}
