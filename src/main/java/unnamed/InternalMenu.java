package unnamed;

import android.view.Menu;

/** AppCompat's SupportMenu: its own menu, wrapped for platform callbacks by MenuAdapter. */
public interface InternalMenu extends Menu {
}
