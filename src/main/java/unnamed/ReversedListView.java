/*
 * Presents delegate backwards: size is shared, each index is mirrored before get or set reaches
 * the backing list, and iteration goes to ReversedListIterator.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

/** Kotlin's asReversed() view: reads and writes go to the backing list in reverse order. */
public final class ReversedListView extends AbstractList implements SizedCollection {
    public final List delegate;

    public ReversedListView(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object get(int index) {
        // Mirrors the index: with three elements, get(0) reads delegate index 2 and get(2) reads
        // index 0.
        return delegate.get(size() - 1 - index);
    }

    @Override
    public Object set(int index, Object element) {
        return delegate.set(size() - 1 - index, element);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReversedListIterator(this, index);
    }
}
