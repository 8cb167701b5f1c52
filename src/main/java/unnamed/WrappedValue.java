package unnamed;

/**
 * The value a KeyWrapper holds; KeyWrapper prints it through toString.
 */
public final class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
