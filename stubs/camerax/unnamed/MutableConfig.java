package unnamed;

import java.util.HashMap;

/** Stand-in for CameraX's MutableOptionsBundle: option values of a use case. */
public final class MutableConfig {
    public final HashMap<ConfigOption, Object> values = new HashMap<>();

    public void insert(ConfigOption option, Object value) {
        values.put(option, value);
    }

    public Object retrieve(ConfigOption option, Object fallback) {
        return values.containsKey(option) ? values.get(option) : fallback;
    }
}
