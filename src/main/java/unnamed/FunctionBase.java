package unnamed;

/** Kotlin's Lambda: the base of compiled lambdas, which knows its number of parameters. */
public abstract class FunctionBase implements Function {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
