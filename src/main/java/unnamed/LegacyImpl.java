/*
 * Adds nothing to PlatformImpl; the host and platform insets pass straight through.
 */
package unnamed;

import android.view.WindowInsets;

/** Platform insets below API 28. */
public class LegacyImpl extends PlatformImpl {
    public LegacyImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
