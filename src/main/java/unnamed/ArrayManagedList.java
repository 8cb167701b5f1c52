package unnamed;

import java.util.AbstractList;

/** An unmodifiable list over an array (Kotlin's EnumEntries over values()). */
public final class ArrayManagedList extends AbstractList implements ManagedList {
    private final Object[] items;

    public ArrayManagedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
