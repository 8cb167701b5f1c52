package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * A popup menu's model: the platform menu whose items it shows, the listener that is offered each
 * chosen item, and the presenter callbacks that hear when the menu closes.
 */
public class MenuModel {
    public final Menu menu;
    public final ArrayList<PresenterCallback> callbacks = new ArrayList<>();
    public MenuItem.OnMenuItemClickListener listener;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }

    /**
     * Offers the item to the listener; a disabled or missing item does nothing. Flag 4 keeps the
     * menu open, otherwise the menu closes after the item ran.
     */
    public boolean performItemAction(MenuItem item, ItemMenuPresenter presenter, int flags) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        boolean handled = listener != null && listener.onMenuItemClick(item);
        if ((flags & 4) == 0) {
            close();
        }
        return handled;
    }

    public void close() {
        for (PresenterCallback callback : new ArrayList<>(callbacks)) {
            callback.onCloseMenu(this, true);
        }
    }
}
