package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Copies a collection so that callers can iterate it while it changes. Null entries (a weak
 * set's cleared keys) are left out.
 */
public final class SetSnapshots {
    private SetSnapshots() {
    }

    public static ArrayList toList(Collection collection) {
        ArrayList list = new ArrayList(collection.size());
        for (Object item : collection) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }
}
