/*
 * Lets a subclass define a List through elementCount and removeAt. Because size and remove(int)
 * are final, a subclass cannot bypass that routing. Both constructors do nothing.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * size always delegates to elementCount, and remove by index to removeAt.
 */
public abstract class AbstractSizedList
extends AbstractList
implements List,
SizedCollection {
    public AbstractSizedList() {
    }

    public abstract int elementCount();

    public abstract Object removeAt(int index);

    @Override
    public final int size() {
        return this.elementCount();
    }

    @Override
    public final Object remove(int index) {
        return this.removeAt(index);
    }

    public AbstractSizedList(int i) {
    }
}
