package unnamed;

/** ML Kit's TaskExecutors: the main thread, where task listeners run by default. */
public final class TaskExecutorRegistry {
    public static final TaskExecutor DEFAULT = new TaskExecutor(CameraExecutors.mainThreadExecutor());

    private TaskExecutorRegistry() {
    }
}
