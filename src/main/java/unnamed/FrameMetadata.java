package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Tags attached to a capture request, read back from the frames that it produced. */
public final class FrameMetadata {
    public static final FrameMetadata EMPTY = new FrameMetadata(Collections.emptyMap());

    public final Map<String, Object> tags;

    public FrameMetadata(Map<String, Object> tags) {
        // A copy, so later changes to the caller's map do not show in frames already tagged.
        this.tags = Collections.unmodifiableMap(new HashMap<>(tags));
    }
}
