/*
 * Starts a load of size items from start on the owner's executor and returns a future handle at
 * once. loadRemote() and loadLocal() differ only in the marker class and in the mode 0 or 1 passed
 * to LoadTask.
 */
package unnamed;

public final class TaskStarter implements DataLoader {
    public final TaskOwner owner;
    public final int start;
    public final int size;

    public TaskStarter(TaskOwner owner, int start, int size) {
        super();
        this.owner = owner;
        this.start = start;
        this.size = size;
    }

    @Override
    public final ListenableResult loadRemote() {
        TaskOwner owner = this.owner;
        TaskExecutor executor = owner.components.executor;
        int start = this.start;
        int size = this.size;
        // The completer, pending future and handle are linked before submission, so the LoadTask
        // receives a completer that already points at the returned handle.
        FutureCompleter completion = new FutureCompleter();
        completion.future = new PendingFuture();
        DelegatingFuture handle = new DelegatingFuture(completion);
        completion.completer = handle;
        completion.tag = RemoteLoadMarker.class;
        try {
            // The tag is replaced by the submitted task
            completion.tag = AsyncTasks.submit(executor, null, new LoadTask(completion, null, owner, start, size, 0), 3);
        } catch (Exception e) {
            // A failed submission is reported through the handle rather than thrown, so the caller
            // still gets a future.
            handle.setException(e);
        }

        return handle;
    }

    @Override
    public final ListenableResult loadLocal() {
        TaskOwner owner = this.owner;
        TaskExecutor executor = owner.components.executor;
        int start = this.start;
        int size = this.size;
        FutureCompleter completion = new FutureCompleter();
        completion.future = new PendingFuture();
        DelegatingFuture handle = new DelegatingFuture(completion);
        completion.completer = handle;
        // The marker names the load kind until submission replaces it.
        completion.tag = LocalLoadMarker.class;
        try {
            completion.tag = AsyncTasks.submit(executor, null, new LoadTask(completion, null, owner, start, size, 1), 3);
        } catch (Exception e) {
            handle.setException(e);
        }

        return handle;
    }
}
