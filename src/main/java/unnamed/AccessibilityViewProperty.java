package unnamed;

import android.os.Build;
import android.view.View;

/**
 * A view's accessibility property that the platform holds from SDK mFrameworkMinimumSdk on, and
 * older releases keep in the view's tag mTagKey: frameworkGet reads and frameworkSet writes the
 * platform value, shouldUpdate says whether a new value differs. mType is the value's type and
 * mContentChangeType the content-change type the property belongs to.
 */
public abstract class AccessibilityViewProperty {
    public final int kind;
    public int mTagKey;
    public int mFrameworkMinimumSdk;
    public int mContentChangeType;
    public Class mType;

    public AccessibilityViewProperty(int kind) {
        this.kind = kind;
    }

    public abstract Object frameworkGet(View view);

    public abstract void frameworkSet(View view, Object value);

    public abstract boolean shouldUpdate(Object oldValue, Object newValue);

    public final Object get(View view) {
        if (Build.VERSION.SDK_INT >= mFrameworkMinimumSdk) {
            return frameworkGet(view);
        }
        Object value = view.getTag(mTagKey);
        return mType.isInstance(value) ? value : null;
    }
}
