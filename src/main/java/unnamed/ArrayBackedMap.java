package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Sorted map for a message's few extension fields: the first entries sit in a sorted array part,
 * the rest in an overflow tree map (overflowEntriesDescending is its reverse view). Once
 * isImmutable is set, the owner has wrapped the overflow maps and no entry is added.
 */
public final class ArrayBackedMap extends AbstractMap {
    private static final int ARRAY_SIZE = 16;
    private final ArrayList<MapEntry> entries = new ArrayList<>();
    public int entryCount;
    public boolean isImmutable;
    public Map overflowEntries = Collections.EMPTY_MAP;
    public Map overflowEntriesDescending = Collections.EMPTY_MAP;

    public MapEntry getArrayEntryAt(int index) {
        return entries.get(index);
    }

    public Set getOverflowEntries() {
        return overflowEntries.isEmpty() ? Collections.emptySet() : overflowEntries.entrySet();
    }

    private int binarySearch(Comparable key) {
        return Collections.binarySearch(entries, new MapEntry(key, null));
    }

    @Override
    public Object get(Object key) {
        int index = binarySearch((Comparable) key);
        return index >= 0 ? entries.get(index).value : overflowEntries.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
        Comparable comparable = (Comparable) key;
        int index = binarySearch(comparable);
        if (index >= 0) {
            return entries.get(index).setValue(value);
        }
        int insertAt = -(index + 1);
        if (insertAt >= ARRAY_SIZE) {
            return writableOverflow().put(key, value);
        }
        if (entries.size() == ARRAY_SIZE) {
            // The array is full: its last entry moves to the overflow map.
            MapEntry last = entries.remove(ARRAY_SIZE - 1);
            writableOverflow().put(last.key, last.value);
        }
        entries.add(insertAt, new MapEntry(comparable, value));
        entryCount = entries.size();
        return null;
    }

    private Map writableOverflow() {
        if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
            TreeMap tree = new TreeMap();
            overflowEntries = tree;
            overflowEntriesDescending = tree.descendingMap();
        }
        return overflowEntries;
    }

    @Override
    public int size() {
        return entries.size() + overflowEntries.size();
    }

    @Override
    public Set entrySet() {
        return new SortedEntrySet(this);
    }
}
