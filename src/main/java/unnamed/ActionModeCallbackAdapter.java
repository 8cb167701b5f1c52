package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * AppCompat's SupportActionModeWrapper.CallbackWrapper: the platform ActionMode.Callback, told
 * about AppCompat action modes through one wrapper per mode and one wrapped menu per menu.
 */
public final class ActionModeCallbackAdapter {
    public final Object callback;
    public final Object context;
    public final Object menus = new MenuCache();
    private final ArrayList<ActionModeAdapter> modes = new ArrayList<>();

    public ActionModeCallbackAdapter(Context context, Object callback) {
        this.context = context;
        this.callback = callback;
    }

    public ActionModeAdapter wrapMode(CompatActionMode mode) {
        for (ActionModeAdapter wrapper : modes) {
            if (wrapper.mode == mode) {
                return wrapper;
            }
        }
        ActionModeAdapter wrapper = new ActionModeAdapter(mode);
        modes.add(wrapper);
        return wrapper;
    }
}
