/*
 * Answers bounding-rect queries by converting the compat inset type mask with
 * InsetTypes.toPlatformType and asking the wrapped platform WindowInsets, with or without
 * visibility; refresh keeps no state, so it does nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectsWindowInsets extends PlatformInsetsImpl {
    public BoundingRectsWindowInsets(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }

    @Override
    public List<Rect> getBoundingRects(int type) {
        return platformInsets.getBoundingRects(InsetTypes.toPlatformType(type));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        return platformInsets.getBoundingRectsIgnoringVisibility(InsetTypes.toPlatformType(type));
    }

    @Override
    public void refresh() {}
}
