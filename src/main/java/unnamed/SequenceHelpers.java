package unnamed;

/** Kotlin's Sequence.asIterable: the sequences here (SequenceHolder, EmptySequenceInstance) are Iterables. */
public final class SequenceHelpers {
    private SequenceHelpers() {
    }

    public static Iterable asIterable(Object sequence) {
        return (Iterable) sequence;
    }
}
