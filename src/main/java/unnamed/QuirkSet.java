package unnamed;

import java.util.List;

/** The device quirks known for a camera. */
public final class QuirkSet {
    public final List<Object> quirks;

    public QuirkSet(List<Object> quirks) {
        this.quirks = quirks;
    }
}
