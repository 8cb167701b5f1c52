package unnamed;

import android.content.Context;
import android.view.View;

/** An anchored menu that opens its submenus beside itself; its attach listener is kind 2. */
public final class AnchoredMenu extends AnchoredPopup {
    public AnchoredMenu(Context context, View anchor) {
        super(context, anchor, 2);
    }
}
