package unnamed;

/**
 * Owner of the suspend functions that the TaskExecuteContinuation,
 * TaskExecuteSavedResultContinuation, SuspendLambdaState and SuspendingTaskContinuation state
 * machines re-enter.
 */
public interface SuspendingTask {
    Object execute(Object input, Continuation continuation);

    Object runSuspending(Object input, Continuation continuation);

    Object run(Object input, Continuation continuation);
}
