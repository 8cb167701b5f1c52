package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends AccessibilityViewProperty {
    // Selects which of the view properties this instance reads and writes.
    public final int kind;

    public ViewPropertyAccessor(
            int key, Class type, int id, int tag, int kind) {
        super(0);
        this.kind = kind;
        this.X = key;
        this.a0 = type;
        this.Z = id;
        this.Y = tag;
    }

    @Override
    public final Object c(View view) {
        switch (this.kind) {
            case 0:
                return AccessibilityApi28.c(view);
            case 1:
                return AccessibilityApi28.a(view);
            default:
                return AccessibilityApi28.b(view);
        }
    }

    @Override
    public final void d(View view, Object obj) {
        switch (this.kind) {
            case 0:
                AccessibilityApi28.f(view, (Boolean) obj);
                return;
            case 1:
                AccessibilityApi28.e(view, (CharSequence) obj);
                return;
            default:
                AccessibilityApi28.d(view, (Boolean) obj);
                return;
        }
    }

    @Override
    public final boolean g(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                return !((bool != null && bool.booleanValue()) == (bool2 != null && bool2.booleanValue()));
            case 1:
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            default:
                Boolean bool3 = (Boolean) obj;
                Boolean bool4 = (Boolean) obj2;
                return !((bool3 != null && bool3.booleanValue()) == (bool4 != null && bool4.booleanValue()));
        }
    }
}
