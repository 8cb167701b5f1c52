package unnamed;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

/**
 * AppCompat's AppCompatDelegateImpl as action modes use it: the window, its decor content, the
 * action mode view and popup, the fade running on them, and the mode being shown.
 */
public final class ActivityDelegate {
    public final Window window;
    public final View subDecor;
    public View modeView;
    public PopupWindow modePopup;
    public Runnable showModePopup;
    public PropertyAnimator fadeAnimator;
    public Object actionMode;
    // The back gesture ends the action mode while one is shown.
    public boolean backCallbackEnabled;

    public ActivityDelegate(Window window, View subDecor) {
        this.window = window;
        this.subDecor = subDecor;
    }

    public void updateBackCallback() {
        backCallbackEnabled = actionMode != null;
    }
}
