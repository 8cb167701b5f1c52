/*
 * Maps keys to values in access order and evicts the least recently used entry once an insert
 * pushes the entry count past maxSize; both methods lock the cache.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Glide's LruCache: keeps at most maxSize entries, dropping the least recently used first. */
public final class BoundedCache {
    public final long maxSize;
    /**
     * Access order (true) makes get move an entry to the end, so the eldest entry is the least
     * recently used one.
     */
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
            // Checked after each put: with maxSize 2, putting a third key drops the key touched
            // longest ago.
            return size() > maxSize;
        }
    };

    public BoundedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        return entries.put(key, value);
    }
}
