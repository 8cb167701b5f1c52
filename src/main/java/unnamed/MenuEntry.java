package unnamed;

import android.view.MenuItem;

/** One item of a MenuModel, as presenters expand or collapse its action view. */
public final class MenuEntry {
    public final MenuItem item;

    public MenuEntry(MenuItem item) {
        this.item = item;
    }
}
