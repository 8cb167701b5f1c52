/*
 * Wraps platform WindowInsets behind an Impl chosen by the running Android level, from LegacyImpl
 * up to BoundingRectsWindowInsets. It also offers a static helper that subtracts insets and clamps
 * at zero. toWindowInsetsCompat adds the root view's insets and data when the view is attached.
 * Equality and hashing delegate to the Impl.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    /**
     * The consumed instance matching the running level: the platform one on 14 and up, the API 30
     * one on 11 to 13, otherwise the base Impl's.
     */
    public static WindowInsetsCompat DEFAULT;
    public final Impl impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            DEFAULT = PlatformInsetsImpl.CONSUMED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DEFAULT = Api30Impl.CONSUMED;
        } else {
            DEFAULT = Impl.CONSUMED;
        }
    }

    /**
     * Levels are checked from newest to oldest, so the first match picks the most capable Impl.
     */
    public WindowInsetsCompat(WindowInsets impl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            this.impl = new BoundingRectsWindowInsets(this, impl);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.impl = new PlatformInsetsImpl(this, impl);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.impl = new Api31Impl(this, impl);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.impl = new Api30Impl(this, impl);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.impl = new Api29Impl(this, impl);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.impl = new Api28Impl(this, impl);
        } else {
            this.impl = new LegacyImpl(this, impl);
        }
    }

    public static InsetValues subtractInsets(InsetValues insets, int left, int top, int right, int bottom) {
        int minLeft = Math.max(0, insets.left - left);
        int minTop = Math.max(0, insets.top - top);
        int minRight = Math.max(0, insets.right - right);
        int minBottom = Math.max(0, insets.bottom - bottom);
        // Each side is clamped at zero, so with left 10 minus 15 the new left is 0. When nothing
        // changes, the same instance is returned instead of a new one.
        return minLeft == insets.left && minTop == insets.top && minRight == insets.right && minBottom == insets.bottom
                ? insets
                : InsetValues.of(minLeft, minTop, minRight, minBottom);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        WindowInsetsCompat insetsCompat = new WindowInsetsCompat(Objects.requireNonNull(insets));
        // Detached views, or a null view, get the plain wrapper with no root data.
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap map = ViewHelpers.viewMap;
            WindowInsetsCompat rootInsets = RootInsetsReader.read(view);
            Impl impl = insetsCompat.impl;
            // Root insets, root bounds and root data are set in this order before
            // completeRootSetup finishes, and the visibility flags are applied last.
            impl.setRootInsets(rootInsets);
            View rootView = view.getRootView();
            impl.copyRootBounds(rootView);
            impl.copyRootData(rootView);
            impl.completeRootSetup();
            impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return insetsCompat;
    }

    public WindowInsets toWindowInsets() {
        Impl impl = this.impl;
        // Only Impls that hold platform insets can return them; others give null.
        return impl instanceof PlatformImpl ? ((PlatformImpl) impl).platformInsets : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WindowInsetsCompat)) return false;
        WindowInsetsCompat other = (WindowInsetsCompat) o;
        return Objects.equals(impl, other.impl);
    }

    @Override
    public int hashCode() {
        Impl impl = this.impl;
        return impl == null ? 0 : impl.hashCode();
    }

    /**
     * Builds an instance around the base Impl, with no platform insets behind it.
     */
    public WindowInsetsCompat() {
        this.impl = new Impl(this);
    }
}
