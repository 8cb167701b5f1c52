package unnamed;

/** The state of an event loop's task queue, as TaskStates publishes it. */
public interface TaskQueueState {
}
