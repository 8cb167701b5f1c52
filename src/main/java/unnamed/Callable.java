package unnamed;

/** Kotlin's Function0: a function of no arguments. */
public interface Callable extends Function {
    Object call();
}
