/*
 * Static pass-throughs to View's accessibility getters and setters. Each method takes the view
 * first and makes one platform call.
 */
package unnamed;

import android.view.View;

/** View accessibility properties added in API 28; callers check the SDK level first. */
public abstract class AccessibilityApi28 {
    public static CharSequence getAccessibilityPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static Boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static Boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setAccessibilityHeading(View view, Boolean heading) {
        // A null Boolean becomes false, because the platform setter takes a primitive boolean and
        // unboxing null would throw.
        view.setAccessibilityHeading(heading != null && heading);
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static void setScreenReaderFocusable(View view, Boolean focusable) {
        // A null Boolean becomes false here too, for the same unboxing reason.
        view.setScreenReaderFocusable(focusable != null && focusable);
    }
}
