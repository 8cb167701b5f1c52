package unnamed;

public final class BufferedFlow extends FlowOperator {
    @Override
    public final k10 create(q80 coroutineScope, int i, OverflowPolicy bufferOverflow) {
        return new BufferedFlow(i, bufferOverflow, coroutineScope, this.flow);
    }

    @Override
    public final os0 getFlow() {
        return this.flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object t = this.flow.t(flowCollector, continuation);
        if (t == SuspensionState.COROUTINE_SUSPENDED) {
            return t;
        }
        return UnitValue.INSTANCE;
    }

    public BufferedFlow(int i, OverflowPolicy bufferOverflow, q80 coroutineScope, os0 flow) {
        super(i, bufferOverflow, coroutineScope, flow);
    }
}
