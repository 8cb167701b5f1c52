package unnamed;

/**
 * A menu popup that opens submenus beside itself rather than in its place; choosing an item in
 * it keeps the menu open while a submenu opens (flag 4).
 */
public abstract class CascadingPopup extends MenuPopup {}
