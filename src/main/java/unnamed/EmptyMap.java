package unnamed;

import java.util.Collections;
import java.util.Map;

/** Kotlin's EmptyMap: the one empty, unmodifiable map. */
public abstract class EmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();
}
