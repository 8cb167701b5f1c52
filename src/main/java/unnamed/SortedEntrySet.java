/*
 * Walks an ArrayBackedMap's entries in place: entries below entryCount by index through
 * getArrayEntryAt, then overflowEntries' own iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** The entries of an ArrayBackedMap in key order: the array part, then the overflow map. */
public final class SortedEntrySet extends AbstractSet {
    private final ArrayBackedMap map;

    public SortedEntrySet(ArrayBackedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int index;
            private Iterator overflow;

            // Created lazily; hasNext and next only reach it once the array part is used up.
            private Iterator overflow() {
                if (overflow == null) {
                    overflow = map.overflowEntries.entrySet().iterator();
                }
                return overflow;
            }

            @Override
            public boolean hasNext() {
                return index < map.entryCount || overflow().hasNext();
            }

            @Override
            public Object next() {
                // Example: with entryCount 2 and one overflow entry, calls yield array entries 0
                // and 1, then the overflow entry, then NoSuchElementException.
                if (index < map.entryCount) {
                    return map.getArrayEntryAt(index++);
                }
                if (!overflow().hasNext()) {
                    throw new NoSuchElementException();
                }
                return overflow().next();
            }
        };
    }

    @Override
    public int size() {
        // Taken from the map rather than counted from the iterator.
        return map.size();
    }
}
