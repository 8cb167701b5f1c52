/*
 * Flow operator that passes collection straight to its upstream flow. When it is fused with a new
 * context, an int setting and an overflow policy, it builds a fresh BufferedFlow around the same
 * upstream.
 */
package unnamed;

public final class BufferedFlow extends FlowOperator {
    @Override
    public final BufferedChannel create(CoroutineContext coroutineScope, int i, OverflowPolicy bufferOverflow) {
        return new BufferedFlow(i, bufferOverflow, coroutineScope, this.flow);
    }

    @Override
    public final Flow getFlow() {
        return this.flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A suspended upstream hands back the suspension marker, which must be returned unchanged
        // so the caller suspends; a completed result is replaced by the unit value.
        Object t = this.flow.collect(flowCollector, continuation);
        if (t == SuspensionState.COROUTINE_SUSPENDED) {
            return t;
        }
        return UnitValue.INSTANCE;
    }

    public BufferedFlow(int i, OverflowPolicy bufferOverflow, CoroutineContext coroutineScope, Flow flow) {
        super(i, bufferOverflow, coroutineScope, flow);
    }
}
