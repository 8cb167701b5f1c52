/*
 * Resumes SuspendingTask.execute: it keeps the resumed value and calls execute again with itself
 * as the continuation.
 */
package unnamed;

public final class TaskExecuteContinuation extends ContinuationBase {
    public Object pendingResult;
    public int state;
    public final SuspendingTask owner;

    public TaskExecuteContinuation(SuspendingTask owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.pendingResult = object;
        // Sets the sign bit and keeps the lower state bits as they were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
