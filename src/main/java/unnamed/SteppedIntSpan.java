package unnamed;

/** Kotlin's IntRange: an IntSpan, built with its step as R8 left the call. */
public final class SteppedIntSpan extends IntSpan {
    public SteppedIntSpan(int first, int last, int step) {
        super(first, last, step);
    }
}
