/*
 * Walks two stored lists together; each iterator() call wraps fresh iterators of both in a
 * PairedIterator, so each pass restarts.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class PairedIterable implements Iterable {
    public final List first;

    public final List second;

    public PairedIterable(List list, List list1) {
        first = list;
        second = list1;
    }

    @Override
    public final Iterator iterator() {
        return new PairedIterator(first.iterator(), second.iterator());
    }
}
