package unnamed;

import android.app.Activity;

/** Told an activity's current window layout (androidx.window's per-activity listener). */
public interface LayoutInfoListener {
    void apply(Activity activity, Object layoutInfo);
}
