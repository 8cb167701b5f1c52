package unnamed;

/** CameraX's option key for the executor that does a use case's file and codec work. */
public final class ExecutorOptionKeys {
    public static final String IO_EXECUTOR = "camerax.io.ioExecutor";

    private ExecutorOptionKeys() {
    }
}
