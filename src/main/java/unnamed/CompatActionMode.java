/*
 * Declares what a concrete action mode implements: titles and subtitles by text or resource id, a
 * custom view, menu access, invalidate and finish.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** AppCompat's own ActionMode, which ActionModeAdapter shows to platform callbacks. */
public abstract class CompatActionMode {
    public abstract void setTitle(CharSequence title);

    /**
     * The int overloads take a resource id instead of the text itself.
     */
    public abstract void setTitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract View getCustomView();

    public abstract MenuInflater getMenuInflater();
}
