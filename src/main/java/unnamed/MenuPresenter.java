/*
 * Contract for presenting a menu model in a menu view: overflow, expansion, callbacks, view
 * updates and collapsing action views.
 */
package unnamed;

public interface MenuPresenter {
    void reset();

    void setCallback(PresenterCallback callback);

    boolean isOverflowShowing();

    boolean hasOverflow();

    void setExpanded(boolean expanded);

    boolean collapseItemActionView(MenuModel menu, MenuEntry item);

    void updateMenuView(boolean cleared);

    MenuView getMenuView();
}
