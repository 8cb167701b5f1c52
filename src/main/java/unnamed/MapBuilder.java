package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/** Kotlin's mapOf and map helpers; the map keeps the order of the pairs, as Kotlin's does. */
public abstract class MapBuilder {

    public static Map mapOf(KeyValue... pairs) {
        LinkedHashMap map = new LinkedHashMap(capacity(pairs.length));
        putAll(map, pairs);
        return map;
    }

    public static Map build(KeyValue... pairs) {
        return mapOf(pairs);
    }

    public static Map of(KeyValue... pairs) {
        return mapOf(pairs);
    }

    public static Map toMap(KeyValue... pairs) {
        return mapOf(pairs);
    }

    public static void putAll(Map map, KeyValue[] pairs) {
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }

    /** The value for key; a missing key is an error, as Kotlin's getValue. */
    public static Object getValue(Map map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /** A HashMap capacity that holds size entries without rehashing. */
    public static int capacity(int size) {
        if (size < 0) {
            return size;
        }
        if (size < 3) {
            return size + 1;
        }
        if (size < 1073741824) {
            return (int) ((size / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static int forSize(int size) {
        return capacity(size);
    }

    public static int capacityFor(int size) {
        return capacity(size);
    }
}
