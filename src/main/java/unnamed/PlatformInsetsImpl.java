package unnamed;

import android.view.WindowInsets;

/** API 34 level: inset types map to the platform's own (InsetTypes). */
public class PlatformInsetsImpl extends Api31Impl {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public PlatformInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
