package unnamed;

/**
 * What a TaskOwner's loads use: the executor they run on and the remote and local item sources.
 */
public final class TaskComponents {
    public final TaskExecutor executor;
    public final ItemSource remote;
    public final ItemSource local;

    public TaskComponents(TaskExecutor executor, ItemSource remote, ItemSource local) {
        this.executor = executor;
        this.remote = remote;
        this.local = local;
    }
}
