/*
 * Adds nothing to the API 30 level; the constructor only forwards.
 */
package unnamed;

import android.view.WindowInsets;

/** API 31 level. */
public class Api31Impl extends Api30Impl {
    public Api31Impl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
