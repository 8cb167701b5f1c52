package unnamed;

import android.app.Activity;

/**
 * androidx.window's registration for one activity: its listener, told the activity's window bounds
 * whenever the activity's layout is asked for.
 */
public final class ActivityHolder {
    public LayoutInfoListener resultHolder;

    public ActivityHolder(LayoutInfoListener listener) {
        this.resultHolder = listener;
    }

    public Object createResult(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
