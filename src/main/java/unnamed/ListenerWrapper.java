package unnamed;

import java.util.concurrent.Executor;

/** A font load callback with the executor it is told on. */
public final class ListenerWrapper {
    public final LoadCallback callback;
    public final Executor executor;

    public ListenerWrapper(LoadCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
