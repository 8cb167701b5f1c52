package unnamed;

/**
 * Kotlin's SuspendLambda: a suspend lambda of the given arity. invoke makes a fresh copy through
 * create and runs it; a lambda that is called that way overrides create.
 */
public abstract class SuspendBlock extends ContinuationBase {
    public final int arity;

    public SuspendBlock(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public Resumable create(Resumable completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object invoke(Object first, Object second);

    /** BinaryFunction's name for invoke. */
    public Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
