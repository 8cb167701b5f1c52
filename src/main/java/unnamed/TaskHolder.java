package unnamed;

/** The task a HeldTaskRequest holds; DispatchRunnable2 kind 2 only requires that it is there. */
public final class TaskHolder {
}
