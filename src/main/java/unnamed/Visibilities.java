package unnamed;

import android.view.View;

/**
 * Utility methods to convert View visibility values to Visibility values.
 */
public final class Visibilities {

    /**
     * Returns the visibility of a view; a visible view that is fully transparent counts as invisible.
     */
    public static Visibility getVisibility(android.view.View view) {
        // Zero alpha only overrides VISIBLE; INVISIBLE and GONE pass through unchanged.
        if (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) {
            return Visibility.INVISIBLE;
        }
        return fromVisibilityFlag(view.getVisibility());
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public static Visibility fromVisibilityFlag(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                return Visibility.VISIBLE;
            case View.INVISIBLE:
                return Visibility.INVISIBLE;
            case View.GONE:
                return Visibility.GONE;
            // Any other value is logged and returns null, so callers must handle null.
            default:
                Failures.error("Unknown visibility " + visibility);
                return null;
        }
    }
}
