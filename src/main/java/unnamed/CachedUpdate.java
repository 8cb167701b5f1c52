package unnamed;

import java.util.Map;

/** A state update kept until its observer is told: the request parameters it sets. */
public final class CachedUpdate implements StateUpdate {
    public final Map values;

    public CachedUpdate(Map values) {
        this.values = values;
    }
}
