package unnamed;

import java.util.Iterator;

/** Kotlin's Iterator.asSequence() (kind 1): a sequence that hands out the given iterator. */
public final class IteratorWrapper implements Iterable {
    public final int kind;
    public final Iterator iterator;

    public IteratorWrapper(int kind, Iterator iterator) {
        this.kind = kind;
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        return iterator;
    }
}
