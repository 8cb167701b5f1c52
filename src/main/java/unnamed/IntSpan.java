package unnamed;

import java.util.Iterator;

/**
 * Kotlin's IntProgression: the ints from first towards last in steps of step (a positive step
 * counts up, a negative one down); empty when first is already past last.
 */
public class IntSpan implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntSpan(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntSpanIterator(this.first, this.last, this.step);
    }
}
