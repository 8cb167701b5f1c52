package unnamed;

import java.util.HashMap;

/** Modes by key; a key without an entry has mode 0. */
public final class ModeTable {
    public final HashMap modes = new HashMap();

    public int lookup(Object key) {
        Object mode = modes.get(key);
        return mode == null ? 0 : (Integer) mode;
    }
}
