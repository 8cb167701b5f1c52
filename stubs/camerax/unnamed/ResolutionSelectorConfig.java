package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Stand-in for CameraX's ResolutionSelector: picks a use case's size from the camera's. */
public final class ResolutionSelectorConfig {
    public final ResolutionMode mode;
    public final ResolutionRule rule;
    public final ResolutionFilter filter;
    public final int allowedMode;

    public ResolutionSelectorConfig(ResolutionMode mode, ResolutionRule rule, ResolutionFilter filter, int allowedMode) {
        this.mode = mode;
        this.rule = rule;
        this.filter = filter;
        this.allowedMode = allowedMode;
    }

    /**
     * This ignores mode and allowedMode, whereas CameraX's allowed resolution mode decides whether
     * high-resolution sizes may be picked.
     */
    public Size select(List<Size> supported) {
        List<Size> sizes = new ArrayList<>(supported);
        sizes.sort(Comparator.comparingLong((Size size) -> (long) size.getWidth() * size.getHeight()).reversed());
        if (filter != null) {
            sizes = filter.filter(sizes);
        }
        return rule.choose(sizes);
    }
}
