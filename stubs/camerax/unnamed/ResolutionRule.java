package unnamed;

import android.util.Size;

import java.util.List;

/**
 * Stand-in for CameraX's ResolutionStrategy: with a bound size, the largest size within it, else
 * (fallback rule 3) the smallest above it; without one, the highest available.
 */
public final class ResolutionRule {
    public static final ResolutionRule CLOSEST_LOWER = new ResolutionRule(0, null);

    public final int fallbackRule;
    public final Size boundSize;

    public ResolutionRule(int fallbackRule, Size boundSize) {
        this.fallbackRule = fallbackRule;
        this.boundSize = boundSize;
    }

    /** sizes run from the highest to the lowest. */
    public Size choose(List<Size> sizes) {
        if (sizes.isEmpty()) {
            return null;
        }
        if (boundSize == null) {
            return sizes.get(0);
        }
        for (Size size : sizes) {
            if (size.getWidth() <= boundSize.getWidth() && size.getHeight() <= boundSize.getHeight()) {
                return size;
            }
        }
        return sizes.get(sizes.size() - 1);
    }
}
