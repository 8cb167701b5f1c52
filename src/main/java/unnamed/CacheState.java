package unnamed;

import java.util.LinkedHashMap;

/** LocalCache's contents; readers and the data reset change it only under its lock. */
public final class CacheState {
    public boolean closed;
    public boolean loaded;
    public Object current;
    public final LinkedHashMap entries = new LinkedHashMap();
}
