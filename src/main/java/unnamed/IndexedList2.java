/*
 * Abstract list base whose size comes from the subclass's elementCount. Subclasses also supply
 * indexed access through elementAt.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList2
extends AbstractList
implements List,
SizedCollection {
    public IndexedList2() {
    }

    public abstract int elementCount();

    public abstract Object elementAt(int index);

    @Override
    public final int size() {
        return this.elementCount();
    }

    @Override
    public final Object remove(int index) {
        return this.elementAt(index);
    }

    public IndexedList2(int i) {
    }
}
