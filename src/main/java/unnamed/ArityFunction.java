package unnamed;

/** FunctionBase (Kotlin's Lambda) under the name PredictiveBackCallback extends. */
public abstract class ArityFunction extends FunctionBase {
    public ArityFunction(int arity) {
        super(arity);
    }
}
