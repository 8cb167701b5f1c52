package unnamed;

import android.view.WindowInsets;

/** API 29 level (gesture insets are in the platform insets). */
public class Api29Impl extends Api28Impl {
    public Api29Impl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
