package unnamed;

import android.graphics.PointF;

/**
 * Owner of a scale animation; each frame goes to controller.applyScale with the fixed focus point.
 */
public final class PointAnimationHost {
    public final ScaleTarget controller;

    public PointAnimationHost(ScaleTarget controller) {
        this.controller = controller;
    }

    public interface ScaleTarget {
        void applyScale(float scale, PointF focus);
    }
}
