/*
 * Presents a CompatActionMode through the platform ActionMode API. Each override forwards its
 * arguments unchanged to the wrapped mode and returns that mode's result as it is. The adapter
 * keeps no state besides the mode, so title, subtitle, menu and custom view all live in the
 * wrapped object.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** AppCompat's SupportActionModeWrapper: an AppCompat action mode as a platform ActionMode. */
public final class ActionModeAdapter extends ActionMode {
    /**
     * This is the only target of every call. ActionModeCallbackAdapter.wrapMode compares it by
     * identity to reuse an existing adapter instead of making a second one for the same mode.
     */
    public final CompatActionMode mode;

    public ActionModeAdapter(CompatActionMode mode) {
        this.mode = mode;
    }

    @Override
    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        mode.setTitle(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mode.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        mode.setSubtitle(resId);
    }

    @Override
    public void setCustomView(View view) {
        mode.setCustomView(view);
    }

    @Override
    public void invalidate() {
        mode.invalidate();
    }

    @Override
    public void finish() {
        mode.finish();
    }

    @Override
    public Menu getMenu() {
        return mode.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return mode.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return mode.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return mode.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return mode.getMenuInflater();
    }
}
