package unnamed;

/**
 * Kotlin's Function0: a function of no arguments. Its callers name the one method call or
 * create; an implementation overrides either, and each name runs the other.
 */
public interface Callable extends Function {
    default Object call() {
        return create();
    }

    default Object create() {
        return call();
    }
}
