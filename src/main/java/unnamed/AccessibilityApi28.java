package unnamed;

import android.view.View;

/** View accessibility properties added in API 28; callers check the SDK level first. */
public abstract class AccessibilityApi28 {
    public static CharSequence a(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static Boolean b(View view) {
        return view.isAccessibilityHeading();
    }

    public static Boolean c(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void d(View view, Boolean heading) {
        view.setAccessibilityHeading(heading != null && heading);
    }

    public static void e(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static void f(View view, Boolean focusable) {
        view.setScreenReaderFocusable(focusable != null && focusable);
    }
}
