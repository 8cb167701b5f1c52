/*
 * Walks a ReversedListView's delegate backwards by mapping each forward call to the delegate's
 * backward counterpart. Indices are translated through the view's size. The delegate's cursor is
 * shared, so every change lands in the delegate list.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Iterator for reversed mutable lists.
 *
 * @param <T> the element type
 */
public final class ReversedListIterator<T> implements ListIterator<T>, SizedCollection {

    public final ReversedListView list;
    public final ListIterator<T> iterator;

    public ReversedListIterator(final ReversedListView list, final int index) {
        this.list = list;
        this.iterator = list.delegate.listIterator(CollectionUtils.reversePosition(list, index));
    }

    @Override
    public final void add(final T element) {
        this.iterator.add(element);
        // Stepping back over the inserted element leaves it just before the cursor in reversed
        // order, as the ListIterator contract requires.
        this.iterator.previous();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasNext();
    }

    @Override
    public final T next() {
        return this.iterator.previous();
    }

    @Override
    public final int nextIndex() {
        int previousIndex = this.iterator.previousIndex();
        // For example, with size 5 and delegate previousIndex 3, this gives 1. At the delegate's
        // start, previousIndex -1 gives 5, the end of the view.
        return this.list.size() - 1 - previousIndex;
    }

    @Override
    public final T previous() {
        return this.iterator.next();
    }

    @Override
    public final int previousIndex() {
        int nextIndex = this.iterator.nextIndex();
        return this.list.size() - 1 - nextIndex;
    }

    @Override
    public final void remove() {
        // This acts on whichever element the delegate last returned, which is the one the reversed
        // next or previous handed out.
        this.iterator.remove();
    }

    @Override
    public final void set(final T element) {
        this.iterator.set(element);
    }
}
