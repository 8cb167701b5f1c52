/*
 * A random-access List that adds slice, taking a single index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList<E> extends List<E>, RandomAccess {

    IndexedList<E> slice(int index);
}
