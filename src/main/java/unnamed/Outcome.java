package unnamed;

/** Kotlin's Result: value is either the success value or a ResultFailure. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    /** The exception of a failed value, or null for a success. */
    public static Throwable exceptionOf(Object value) {
        return value instanceof ResultFailure ? ((ResultFailure) value).exception : null;
    }
}
