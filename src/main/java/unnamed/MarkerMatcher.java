/*
 * Checks whether an int array of ARGB colors matches the marker colors held in the controller's
 * frameMarkers cache. The cache's key must equal expectedTag, and the array must hold exactly four
 * entries. Each entry is compared at the same index with the cached int array.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MarkerMatcher implements Converter {
    public final PrivacyLockController controller;
    public final long expectedTag;

    public MarkerMatcher(PrivacyLockController controller, long markerTag) {
        this.controller = controller;
        this.expectedTag = markerTag;
    }

    @Override
    public Object convert(Object object) {
        int[] channels = (int[]) object;
        KeyedCache state = this.controller.frameMarkers;
        Long tag = (Long) state.key;
        boolean matches = false;
        // A null key, a different tag or any length other than 4 leaves the result false without
        // reading the cached colors.
        if (tag != null && tag.longValue() == this.expectedTag && channels.length == 4) {
            // Covers indices 0 to 3 inclusive, so the cached value array needs at least four
            // entries.
            IntSpan indices = new SteppedIntSpan(0, channels.length - 1, 1);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator iterator = indices.iterator();
                while (((IntSpanIterator) iterator).hasMore) {
                    int index = ((IntSpanIterator) iterator).nextInt();
                    int color = channels[index];
                    // Each entry must be fully opaque and match the stored RGB value
                    if (color >>> 24 != 255 || (color & 0xFFFFFF) != ((int[]) state.value)[index]) {
                        // matches is still false here, so the first mismatch ends the check with
                        // false.
                        return matches;
                    }
                }
            }
            matches = true;
        }
        return matches;
    }
}
