/*
 * Walks an array from index 0 to its end, returning each element once.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the elements of an array in order.
 */
public final class PairIterator implements Iterator, SizedCollection {
    public final Object[] array;
    public int index;

    public PairIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            // Past the end it throws, naming the index reached, for example 3 for a three-element
            // array.
            throw new NoSuchElementException(Integer.toString(index));
        }
        return array[index++];
    }
}
