package unnamed;

/**
 * Kotlin's Function0 as the sequences, views and plugin tasks name it: callers call invoke; an
 * implementation overrides get or produce, and each name runs the next.
 */
public interface SequenceSource extends Function {
    default Object invoke() {
        return get();
    }

    default Object get() {
        return produce();
    }

    default Object produce() {
        return invoke();
    }
}
