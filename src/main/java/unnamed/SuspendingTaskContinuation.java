/*
 * Holds the state for resuming SuspendingTask.run: the resumed result, a step label, and saved
 * fields.
 */
package unnamed;

public final class SuspendingTaskContinuation extends ContinuationBase {
    public SavedState savedState;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final SuspendingTask task;

    public SuspendingTaskContinuation(SuspendingTask task, ContinuationBase continuation) {
        super(continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption before run is entered
        // again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.task.run(null, this);
    }
}
