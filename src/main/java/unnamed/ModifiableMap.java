package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map field of a lite message: insertion-ordered, and writable only while mutable is set.
 */
public final class ModifiableMap<K, V> extends LinkedHashMap<K, V> {
    public boolean mutable = true;

    public ModifiableMap() {
    }

    private ModifiableMap(Map<K, V> entries) {
        super(entries);
    }

    /** A writable copy with the same entries. */
    public ModifiableMap<K, V> copyMutable() {
        return isEmpty() ? new ModifiableMap<>() : new ModifiableMap<>(this);
    }

    public void ensureWritable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
