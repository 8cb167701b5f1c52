/*
 * Writes one fixed boolean under one fixed key into a key-value writer, wrapped as a two-argument
 * suspendable block. invoke binds a fresh copy to the given writer and continuation, then runs its
 * body once with the unit value. The body never suspends, so the work finishes within that single
 * call.
 */
package unnamed;

public final class CollectLatestContinuation extends SuspendBlock implements BinaryFunction {
    /**
     * Set only through create. invokeSuspend casts it to KeyValueWriter, so it must be set before
     * the body runs.
     */
    public Object scope;
    public final StoreKey source;
    public final boolean enabled;

    public CollectLatestContinuation(StoreKey source, boolean enabled, Resumable continuation) {
        super(2, continuation);
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        KeyValueWriter scope = (KeyValueWriter) param1;
        // A new instance is made on each call, so the scope field of this receiver is never
        // assigned here.
        CollectLatestContinuation continuation = (CollectLatestContinuation) create((Resumable) param2, scope);
        UnitValue unit = UnitValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Resumable param1, Object param2) {
        CollectLatestContinuation collectLatestContinuation = new CollectLatestContinuation(source, enabled, param1);
        collectLatestContinuation.scope = param2;
        return collectLatestContinuation;
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        KeyValueWriter scope = (KeyValueWriter) this.scope;
        // Any failure carried by the resume value is rethrown before the write happens.
        ResultKt.throwOnFailure(param1);
        Boolean enabled = this.enabled;
        scope.put(source, enabled);
        return UnitValue.INSTANCE;
    }
}
