/*
 * Builds PendingUpdates for request parameters: unset removes the given keys at the caller's
 * priority, and update sets the given values at DEFAULT priority, removing none.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** camera2-pipe's request parameters, changed by PendingUpdates. */
public final class RequestParameters {
    public PendingUpdate unset(List keys, UpdatePriority priority) {
        return new PendingUpdate(Collections.emptyMap(), keys, priority);
    }

    public static PendingUpdate update(RequestParameters config, Map values) {
        return new PendingUpdate(values, Collections.emptyList(), UpdatePriority.DEFAULT);
    }
}
