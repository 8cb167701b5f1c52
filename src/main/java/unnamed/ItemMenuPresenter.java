package unnamed;

import android.content.Context;

/** A presenter of one menu's items, which may expand an item's action view in place. */
public interface ItemMenuPresenter {
    void initForMenu(Context context, MenuModel menu);

    boolean expandItemActionView(MenuEntry item);

    boolean collapseItemActionView(MenuEntry item);
}
