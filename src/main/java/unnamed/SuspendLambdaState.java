/*
 * Continuation frame for SuspendingTask.runSuspending that keeps the resume label and the last
 * result; on resumption it passes itself back into runSuspending so that method can read both.
 */
package unnamed;

public final class SuspendLambdaState extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendingTask outer;

    public SuspendLambdaState(SuspendingTask outer, CoroutineContinuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.outer.runSuspending(null, this);
    }
}
