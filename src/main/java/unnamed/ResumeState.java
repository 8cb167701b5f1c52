/*
 * Continuation state for a suspending host call: invokeSuspend stores the result, sets the sign
 * bit of stateFlags, then re-enters host.resume, passing this object as the carrier of that state.
 */
package unnamed;

public final class ResumeState extends ContinuationBase {
	public boolean started;
	public Object resultValue;
	public int stateFlags;
	public final ResumeHost host;

	public ResumeState(ResumeHost frame, ContinuationBase continuation) {
		super(continuation);
		host = frame;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		resultValue = result;
		stateFlags |= Integer.MIN_VALUE;
		return host.resume(null, 0, null, 0, 0, 0, this);
	}
}
