package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * API 30 level: the platform has a consumed value and tracks the root itself, so the legacy root
 * copies are not needed.
 */
public class Api30Impl extends Api29Impl {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public Api30Impl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    @Override
    public void copyRootBounds(View rootView) {
    }
}
