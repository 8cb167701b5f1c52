/*
 * A singleton empty set: AbstractSet derives contains, equality and hashCode from this zero size
 * and the JDK's shared empty iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** Kotlin's emptySet(): one shared, unmodifiable empty set. */
public final class EmptySet extends AbstractSet implements SizedCollection {
    public static final EmptySet INSTANCE = new EmptySet();

    private EmptySet() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
