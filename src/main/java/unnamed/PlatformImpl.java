/*
 * Wraps a platform WindowInsets for a WindowInsetsCompat host, and compares and hashes by it and
 * rootInsets.
 */
package unnamed;

import android.view.WindowInsets;

import java.util.Objects;

/** Insets backed by the platform's WindowInsets. */
public class PlatformImpl extends Impl {
    public final WindowInsets platformInsets;

    public PlatformImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }

    /**
     * Has nothing to recompute, because the platform insets are kept exactly as passed in.
     */
    @Override
    public void refresh() {
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(platformInsets, ((PlatformImpl) o).platformInsets)
                && Objects.equals(rootInsets, ((PlatformImpl) o).rootInsets);
    }

    @Override
    public int hashCode() {
        // Hashes both values that equals compares, so equal objects get equal hashes.
        return Objects.hash(platformInsets, rootInsets);
    }
}
