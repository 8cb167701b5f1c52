package unnamed;

import java.util.concurrent.Executor;

/**
 * The datatransport default scheduler: the executor, backends, work scheduler, event store and
 * guard it sends events with. CameraCaptureNode.get() makes one from their providers.
 */
public final class WorkScheduler {
    public final Executor executor;
    public final TaskRegistry backendRegistry;
    public final CompletionHandle workScheduler;
    public final EventStore eventStore;
    public final EventStore guard;

    public WorkScheduler(Executor executor, TaskRegistry backendRegistry, CompletionHandle workScheduler,
            EventStore eventStore, EventStore guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
