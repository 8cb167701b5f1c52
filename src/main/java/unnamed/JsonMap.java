package unnamed;

import java.util.LinkedHashMap;

/**
 * A JSON object's members in the order they were read. Null values are kept only when the map
 * allows them.
 */
public final class JsonMap extends LinkedHashMap {
    public final boolean allowNullValues;

    public JsonMap(boolean allowNullValues) {
        this.allowNullValues = allowNullValues;
    }

    @Override
    public Object put(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        return super.put(key, value);
    }
}
