/*
 * Entries order by key alone, while equals and hashCode cover both key and value as Map.Entry
 * requires, so two entries may compare as 0 yet be unequal; only the value can change after
 * construction.
 */
package unnamed;

import java.util.Map;

/** One entry of the array part of an ArrayBackedMap; it sorts by key. */
public final class MapEntry implements Map.Entry, Comparable<MapEntry> {
    public final Comparable key;
    public Object value;

    public MapEntry(Comparable key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public int compareTo(MapEntry other) {
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return key.equals(entry.getKey()) && (value == null ? entry.getValue() == null : value.equals(entry.getValue()));
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash, with a null value counting 0: key hash 6 and value hash 3 give
        // 5.
        return key.hashCode() ^ (value == null ? 0 : value.hashCode());
    }
}
