package unnamed;

/**
 * kotlinx's ChannelFlowOperator: a channel flow whose producer is an upstream flow; producing
 * collects the upstream flow into the producer scope.
 */
public abstract class FlowOperator extends BufferedChannel {
    public final Flow flow;

    public FlowOperator(int capacity, OverflowPolicy bufferOverflow, CoroutineContext context, Flow flow) {
        super(context, capacity, bufferOverflow);
        this.flow = flow;
    }

    public abstract Flow getFlow();

    @Override
    public Object produceInto(CancellableContinuation scope, Continuation continuation) {
        return flow.collect((value, next) -> scope.send(value, next), continuation);
    }
}
