package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * What a WindowInsetsCompat holds, without platform insets: no insets at all (CONSUMED). The root
 * data that toWindowInsetsCompat copies in is kept here: the root view's insets, its bounds, the
 * part of it the window shows, the visible insets those give, and the system UI flags.
 */
public class Impl {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat();
    public final WindowInsetsCompat host;
    public WindowInsetsCompat rootInsets;
    public Rect rootBounds;
    public Rect visibleFrame;
    public InsetValues visibleInsets = InsetValues.NONE;
    public int systemUiVisibility;

    public Impl(WindowInsetsCompat host) {
        this.host = host;
    }

    public void setRootInsets(WindowInsetsCompat rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void copyRootBounds(View rootView) {
        this.rootBounds = new Rect(0, 0, rootView.getWidth(), rootView.getHeight());
    }

    public void copyRootData(View rootView) {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        this.visibleFrame = frame;
    }

    /** Visible insets: how far the shown part of the window lies inside the root's bounds. */
    public void completeRootSetup() {
        if (rootBounds == null || visibleFrame == null) {
            return;
        }
        visibleInsets = InsetValues.of(Math.max(0, visibleFrame.left - rootBounds.left),
                Math.max(0, visibleFrame.top - rootBounds.top),
                Math.max(0, rootBounds.right - visibleFrame.right),
                Math.max(0, rootBounds.bottom - visibleFrame.bottom));
    }

    public void setSystemUiVisibility(int visibility) {
        this.systemUiVisibility = visibility;
    }

    public List<Rect> getBoundingRects(int type) {
        return Collections.emptyList();
    }

    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        return Collections.emptyList();
    }

    /** Drops what was derived from the platform insets; the base holds none. */
    public void refresh() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Impl && getClass() == o.getClass()
                && Objects.equals(visibleInsets, ((Impl) o).visibleInsets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(visibleInsets);
    }
}
