package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutable preferences that an edit block writes into; entries keep their insertion order.
 */
public final class KeyValueWriter {
    public final Map values = new LinkedHashMap();

    public final void put(StoreKey key, Object value) {
        synchronized (this.values) {
            this.values.put(key, value);
        }
    }
}
