package unnamed;

import java.util.List;

/** A tag waiting to be attached to the next frame a reader hands out: its key and its values. */
public final class PendingTag {
    public final String key;
    public final List values;

    public PendingTag(String key, List values) {
        this.key = key;
        this.values = values;
    }
}
