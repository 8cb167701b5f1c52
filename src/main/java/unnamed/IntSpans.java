package unnamed;

/** Kotlin's range builders. */
public abstract class IntSpans {
    /** from until to: from up to to - 1, empty when to <= from. */
    public static IntSpan until(int from, int to) {
        return to <= from ? new IntSpan(1, 0, 1) : new IntSpan(from, to - 1, 1);
    }
}
