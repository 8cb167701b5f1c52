package unnamed;

/**
 * kotlinx's ChannelFlowOperator: a channel flow whose producer is an upstream flow; producing
 * collects the upstream flow into the producer scope.
 */
public abstract class FlowOperator extends k10 {
    public final os0 flow;

    public FlowOperator(int capacity, OverflowPolicy bufferOverflow, q80 context, os0 flow) {
        super(context, capacity, bufferOverflow);
        this.flow = flow;
    }

    public abstract os0 getFlow();

    @Override
    public Object produceInto(CancellableContinuation scope, Continuation continuation) {
        return flow.t((value, next) -> scope.send(value, next), continuation);
    }
}
