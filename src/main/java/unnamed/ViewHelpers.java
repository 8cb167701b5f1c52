package unnamed;

import java.util.WeakHashMap;

/** View helpers' shared state: per-view data kept only while the view lives. */
public abstract class ViewHelpers {
    public static final WeakHashMap viewMap = new WeakHashMap();

    public static PropertyAnimator animate(android.view.View view) {
        return new PropertyAnimator(view);
    }
}
