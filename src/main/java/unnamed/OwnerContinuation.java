/*
 * Resumes a suspended StateOwner.collect call. invokeSuspend stores the result, sets the sign bit
 * of label, and re-enters collect with a null first argument and this frame.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {

    public Object state;
    public FlowSink sender;
    public Object value;
    public int label;
    public final StateOwner owner;

    public OwnerContinuation(StateOwner owner, ContinuationBase frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
