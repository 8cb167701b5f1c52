/*
 * A singleton empty list: AbstractList builds iteration, contains and equality on a size of zero,
 * so none of them ever reaches get.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** Kotlin's emptyList(): one shared, unmodifiable empty list. */
public final class EmptyReadOnlyList extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyReadOnlyList INSTANCE = new EmptyReadOnlyList();

    private EmptyReadOnlyList() {
    }

    @Override
    public Object get(int index) {
        // Every index fails, including 0 and negatives, with Kotlin's message.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
