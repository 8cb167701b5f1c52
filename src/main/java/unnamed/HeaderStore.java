package unnamed;

import java.util.ArrayList;

/**
 * Builds Headers: names and values alternate in one list, in the order they were added.
 */
public final class HeaderStore {
    public final int kind;
    public final ArrayList namesAndValues = new ArrayList(20);

    public HeaderStore(int kind) {
        this.kind = kind;
    }

    // Drops every header with this name, whatever its case.
    public final HeaderStore remove(String name) {
        int i = 0;
        while (i < namesAndValues.size()) {
            if (name.equalsIgnoreCase((String) namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
            i += 2;
        }
        return this;
    }

    public final Headers build() {
        return new Headers((String[]) namesAndValues.toArray(new String[0]));
    }
}
