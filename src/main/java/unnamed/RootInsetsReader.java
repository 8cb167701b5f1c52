package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** The insets of an attached view's root, or null when it has none. */
public abstract class RootInsetsReader {
    public static WindowInsetsCompat read(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        WindowInsetsCompat rootInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, null);
        // The root's insets are their own root.
        rootInsets.impl.setRootInsets(rootInsets);
        rootInsets.impl.copyRootBounds(view.getRootView());
        return rootInsets;
    }
}
