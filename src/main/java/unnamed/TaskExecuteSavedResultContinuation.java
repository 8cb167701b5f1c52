/*
 * Holds the state of a suspended SuspendingTask.execute call: the resumed value, the resume label
 * and a saved result. Resuming stores the value, flags the label and re-enters execute with this
 * continuation.
 */
package unnamed;

public final class TaskExecuteSavedResultContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public Object savedResult;
    public final SuspendingTask parent;

    public TaskExecuteSavedResultContinuation(SuspendingTask capacities, CoroutineContinuation $completion) {
        super($completion);
        parent = capacities;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return parent.execute(null, this);
    }
}
