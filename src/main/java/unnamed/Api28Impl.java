package unnamed;

import android.view.WindowInsets;

/** API 28 level (display cutouts are in the platform insets). */
public class Api28Impl extends LegacyImpl {
    public Api28Impl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
