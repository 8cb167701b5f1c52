package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The calculator privacy config, as Dart sends it (setConfig) and as prefs keep it (config_v1):
 * version, enabled, sequence and the optional clearSequence. The sequences are Dart's own maps and
 * are kept as given.
 */
public final class PrivacyConfig {
    public static final int MAX_JSON_LENGTH = 1024;

    public final int version;
    public final boolean enabled;
    public final Map sequence;
    public final Map clearSequence;

    public PrivacyConfig(int version, boolean enabled, Map sequence, Map clearSequence) {
        this.version = version;
        this.enabled = enabled;
        this.sequence = sequence;
        this.clearSequence = clearSequence;
    }

    /**
     * Any malformed config (not a map, a missing or extra key, a wrong type, or JSON over 1024
     * characters) throws IllegalArgumentException, which the channel answers INVALID_ARG.
     */
    public static PrivacyConfig parse(Object value) {
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Map map = (Map) value;
        for (Object key : map.keySet()) {
            if (!"version".equals(key) && !"enabled".equals(key) && !"sequence".equals(key)
                    && !"clearSequence".equals(key)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        Object version = map.get("version");
        Object enabled = map.get("enabled");
        Object sequence = plain(map.get("sequence"));
        Object clearSequence = plain(map.get("clearSequence"));
        if (!(version instanceof Integer || version instanceof Long) || !(enabled instanceof Boolean)
                || !map.containsKey("sequence") || sequence != null && !(sequence instanceof Map)
                || clearSequence != null && !(clearSequence instanceof Map)
                || (Boolean) enabled && sequence == null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        PrivacyConfig config = new PrivacyConfig(((Number) version).intValue(), (Boolean) enabled,
                (Map) sequence, (Map) clearSequence);
        if (new JSONObject(config.toMap()).toString().length() > MAX_JSON_LENGTH) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return config;
    }

    /**
     * The stored config comes back from JSON (PrivacyLockController.readMap keeps nested JSON
     * objects and arrays): they turn back into the maps and lists that Dart gave, which the codec
     * can send.
     */
    private static Object plain(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.opt(key));
            }
            value = map;
        }
        if (value instanceof Map) {
            LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.opt(i)));
            }
            return list;
        }
        return JSONObject.NULL.equals(value) ? null : value;
    }

    public Map toMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("version", version);
        map.put("enabled", enabled);
        map.put("sequence", sequence);
        if (clearSequence != null) {
            map.put("clearSequence", clearSequence);
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PrivacyConfig)) {
            return false;
        }
        PrivacyConfig config = (PrivacyConfig) other;
        return version == config.version && enabled == config.enabled && Objects.equals(sequence, config.sequence)
                && Objects.equals(clearSequence, config.clearSequence);
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, enabled, sequence, clearSequence);
    }
}
