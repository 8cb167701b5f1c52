package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context that inflates with its own theme on top of its base context. */
public final class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
