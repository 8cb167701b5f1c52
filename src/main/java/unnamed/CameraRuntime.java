package unnamed;

import java.util.concurrent.Executor;

/**
 * CameraX's CameraX instance as its shutdown uses it: the initialisation still running, the
 * rotation tracker (made on first use), the camera repository and the executor it runs on.
 */
public final class CameraRuntime {
    public final Cancelable initializer;
    public final LazyValue rotationTracker;
    public final CameraRegistry registry;
    public final Executor executor;

    public CameraRuntime(Cancelable initializer, LazyValue rotationTracker, CameraRegistry registry, Executor executor) {
        this.initializer = initializer;
        this.rotationTracker = rotationTracker;
        this.registry = registry;
        this.executor = executor;
    }
}
