package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that runs listeners on completion (Guava's ListenableFuture role); DataLoader's loads
 * answer one.
 */
public interface ListenableResult extends Future {
    void addListener(Runnable listener, Executor executor);
}
