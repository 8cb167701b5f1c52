/*
 * Resumes a suspended SuspendingTask call. On resumption it stores the result, sets the top bit of
 * state and calls execute again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object pendingResult;
    public int state;
    public final SuspendingTask owner;

    public SuspendContinuation2(SuspendingTask owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.pendingResult = object;
        // OR with Integer.MIN_VALUE sets only the top bit and leaves the other 31 bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
