package unnamed;

/**
 * kotlinx's ChannelFlowOperator: a channel flow whose producer is an upstream flow; producing
 * collects the upstream flow into the producer scope.
 */
public abstract class FlowOperator extends BufferedChannel {
    public final CollectableFlow flow;

    public FlowOperator(int capacity, OverflowPolicy bufferOverflow, CoroutineContext context, CollectableFlow flow) {
        super(context, capacity, bufferOverflow);
        this.flow = flow;
    }

    public abstract CollectableFlow getFlow();

    @Override
    public Object produceInto(CancellableContinuation scope, Continuation continuation) {
        return flow.t((value, next) -> scope.send(value, next), continuation);
    }
}
