package unnamed;

/**
 * A runnable whose kind picks its job. 11: a camera finished releasing, so the repository forgets
 * it and completes its deinit once none is left. 13: the runtime's deinit is done, so the shutdown
 * future completes.
 */
public final class KindedTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public KindedTask(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                CameraRegistry registry = (CameraRegistry) owner;
                synchronized (registry.lock) {
                    registry.releasingCameras.remove(argument);
                    if (registry.releasingCameras.isEmpty() && registry.deinitCompleter != null) {
                        registry.deinitCompleter.set(null);
                        registry.deinitCompleter = null;
                        registry.deinitFuture = null;
                    }
                }
                return;
            }
            case 13:
                ((FutureCompleter) argument).set(null);
                return;
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
