package unnamed;

/**
 * Kotlin's SuspendLambda: a suspend lambda of the given arity. invoke makes a fresh copy through
 * create and runs it; a lambda that is called that way overrides create.
 *
 * Built with a collector and a channel flow (kind 3), it is the body of BufferedChannel.collect:
 * the flow's producer runs and each value it sends goes straight to the collector.
 */
public class SuspendBlock extends ContinuationBase {
    public final int arity;
    public final FlowCollector collector;
    public final BufferedChannel source;
    public final int kind;
    // 0 before the producer runs, 1 once it has suspended.
    private int label;

    public SuspendBlock(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
        this.collector = null;
        this.source = null;
        this.kind = 0;
    }

    public SuspendBlock(FlowCollector collector, BufferedChannel source, Continuation completion, int kind) {
        super(completion);
        this.arity = 2;
        this.collector = collector;
        this.source = source;
        this.kind = kind;
    }

    public CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public Resumable create(Resumable completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** Runs a fresh copy of the block with the given scope and completion. */
    public Object invoke(Object scope, Object completion) {
        if (kind != 3) {
            throw new UnsupportedOperationException("invoke has not been overridden");
        }
        return new SuspendBlock(collector, source, (Continuation) completion, kind).invokeSuspend(Unit.INSTANCE);
    }

    /** BinaryFunction's name for invoke. */
    public Object apply(Object first, Object second) {
        return invoke(first, second);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 3) {
            throw new UnsupportedOperationException("invokeSuspend has not been overridden");
        }
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object produced = source.produceInto((value, next) -> collector.emit(value, next), this);
            if (produced == SuspendMarker.COROUTINE_SUSPENDED) {
                return produced;
            }
        }
        return Unit.INSTANCE;
    }
}
