/*
 * Creates a LayoutHelper for a list layout manager and accepts only orientations 0 and 1, which
 * produce the same helper.
 */
package unnamed;

import android.graphics.Rect;

public final class LayoutHelper {

    public LayoutHelper(ListLayoutManager layoutManager) {
        new Rect();
    }

    public static LayoutHelper forOrientation(ListLayoutManager layoutManager, int orientation) {

        return switch (orientation) {
            case 0 -> new LayoutHelper(layoutManager);
            case 1 -> new LayoutHelper(layoutManager);
            default -> {
                // Other orientations go to Failures.error; null is returned only if that call
                // returns.
                Failures.error("invalid orientation");
                yield null;
            }
        };
    }
}
