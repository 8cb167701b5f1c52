/*
 * Continuation state for SuspendHost.run: invokeSuspend saves the result, sets the sign bit of
 * suspendFlags, then re-enters run with this object carrying that state.
 */
package unnamed;

import java.util.List;

public final class SuspendingCallState extends ContinuationBase {
	public List pendingList;
	public Object savedResult;
	public int stepIndex;
	public int suspendFlags;
	public final SuspendHost host;
	public CallFrame callerFrame;

	public SuspendingCallState(SuspendHost hostModule, ContinuationBase continuation) {
		super(continuation);
		host = hostModule;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		savedResult = result;
		suspendFlags |= Integer.MIN_VALUE;
		return host.run(null, 0, 0, null, this);
	}
}
