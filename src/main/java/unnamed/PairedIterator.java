package unnamed;

import java.util.Iterator;

/**
 * Pairs the elements of two iterators in step; it ends with the shorter one.
 */
public final class PairedIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public PairedIterator(Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasNext() {
        return this.first.hasNext() && this.second.hasNext();
    }

    @Override
    public final Object next() {
        return new KeyValue(this.first.next(), this.second.next());
    }
}
