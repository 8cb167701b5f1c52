/*
 * A coroutine body whose only work is to rethrow a failed resume result. invoke builds a fresh
 * instance through create with the given continuation, runs invokeSuspend with the unit value, and
 * returns unit. The collector argument is never used.
 */
package unnamed;

public final class EmptyCollectLambda extends SuspendBlock implements BinaryFunction {
    @Override
    public final Object invoke(Object valueCollector, Object continuation) {
        EmptyCollectLambda create = (EmptyCollectLambda) create((CoroutineContinuation) continuation, (ValueCollector) valueCollector);
        UnitValue unitValue = UnitValue.INSTANCE;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object obj) {
        return new EmptyCollectLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resume value carries a failure; otherwise the body completes at once with
        // unit.
        ResultKt.throwOnFailure(obj);
        return UnitValue.INSTANCE;
    }

    public EmptyCollectLambda(int i, CoroutineContinuation continuation) {
        super(i, continuation);
    }
}
