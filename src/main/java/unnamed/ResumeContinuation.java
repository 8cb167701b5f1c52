/*
 * When resumed, this continuation frame stores the incoming value in result, sets the sign bit of
 * label and calls task again with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public final SuspendTask task;
    public Object result;
    public int label;

    public ResumeContinuation(SuspendTask task, ContinuationBase continuation) {
        super(continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.task.invoke(this);
    }
}
