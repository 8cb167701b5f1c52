package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Kotlin's IntProgressionIterator: hands out the ints of an IntSpan without boxing via nextInt. */
public final class IntSpanIterator implements Iterator<Integer> {
    private final int last;
    private final int step;
    private int next;
    public boolean hasMore;

    public IntSpanIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        this.hasMore = step > 0 ? first <= last : first >= last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Integer next() {
        return Integer.valueOf(nextInt());
    }

    public int nextInt() {
        if (!this.hasMore) {
            throw new NoSuchElementException();
        }
        int value = this.next;
        // Stops at last itself, so the next value is never computed past it and cannot overflow.
        if (value == this.last || (this.step > 0 ? this.last - value < this.step : this.last - value > this.step)) {
            this.hasMore = false;
        } else {
            this.next = value + this.step;
        }
        return value;
    }
}
