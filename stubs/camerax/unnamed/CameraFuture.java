package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for the ListenableFuture that CameraX answers the provider with, already done. */
public final class CameraFuture {
    public final Object value;

    public CameraFuture(Object value) {
        this.value = value;
    }

    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    public Object get() {
        return value;
    }
}
