package unnamed;

/**
 * Kotlin lambdas of no arguments that return what they captured, by kind. 15: the first item of a
 * generated sequence (the directory its walk starts from).
 */
public final class SeedSupplier implements SequenceSource {
    public final int kind;
    public final Object value;

    public SeedSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
