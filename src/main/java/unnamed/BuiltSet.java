package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** Kotlin's SetBuilder (buildSet {}): a set over a BuiltMap, read-only once that is built. */
public final class BuiltSet extends AbstractSet {
    public static final BuiltSet EMPTY = new BuiltSet();

    static {
        EMPTY.backing.build();
    }

    public final BuiltMap backing = new BuiltMap();

    @Override
    public boolean add(Object element) {
        return backing.put(element);
    }

    @Override
    public Iterator iterator() {
        return backing.map.keySet().iterator();
    }

    @Override
    public int size() {
        return backing.size;
    }
}
