package unnamed;

import android.os.Build;
import android.view.View;

/**
 * A view's accessibility property that the platform holds from SDK Y on, and older releases keep
 * in the view's tag X: c reads and d writes the platform value, g says whether a new value differs.
 * a0 is the value's type and Z the content-change type the property belongs to.
 */
public abstract class AccessibilityViewProperty {
    public final int kind;
    public int X;
    public int Y;
    public int Z;
    public Class a0;

    public AccessibilityViewProperty(int kind) {
        this.kind = kind;
    }

    public abstract Object c(View view);

    public abstract void d(View view, Object value);

    public abstract boolean g(Object oldValue, Object newValue);

    public final Object get(View view) {
        if (Build.VERSION.SDK_INT >= Y) {
            return c(view);
        }
        Object value = view.getTag(X);
        return a0.isInstance(value) ? value : null;
    }
}
