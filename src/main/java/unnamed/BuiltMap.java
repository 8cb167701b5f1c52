package unnamed;

import java.util.LinkedHashMap;

/**
 * Kotlin's MapBuilder, the backing of a buildSet {}: insertion-ordered until build(), read-only
 * after it.
 */
public final class BuiltMap {
    public final LinkedHashMap map = new LinkedHashMap();
    public int size;
    public boolean built;

    public boolean put(Object key) {
        if (built) {
            throw new UnsupportedOperationException();
        }
        boolean added = map.put(key, Boolean.TRUE) == null;
        size = map.size();
        return added;
    }

    public BuiltMap build() {
        built = true;
        return this;
    }
}
