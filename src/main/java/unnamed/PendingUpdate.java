package unnamed;

import java.util.List;
import java.util.Map;

/** A change of request parameters: the values to set and the keys to unset, at a priority. */
public final class PendingUpdate implements StateUpdate {
    public final Map values;
    public final List unsetKeys;
    public final UpdatePriority priority;

    public PendingUpdate(Map values, List unsetKeys, UpdatePriority priority) {
        this.values = values;
        this.unsetKeys = unsetKeys;
        this.priority = priority;
    }
}
