/*
 * Continuation that resumes a suspended step of its owner. On resume it stores the result, sets
 * the highest bit of labelBits and calls owner.runStep again, passing itself, so the run carries
 * on from the state held in its fields.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
   public final SuspendOwner owner;
   public Object resultValue;
   public int labelBits;
   public FlowRef flowRef;
   public Object valueOne;
   public Object valueTwo;
   public FlowCollector nextStep;
   public StateHolder stateHolder;

   public SuspendContinuation(SuspendOwner owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      // Mark the state as resumed before re-entering the owner
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.runStep(null, this);
   }
}
