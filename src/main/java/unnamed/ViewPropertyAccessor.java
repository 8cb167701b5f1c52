/*
 * Serves three API 28 accessibility view properties from one class, picked by kind: 0 is
 * screen-reader focusable, 1 is pane title, and any other value is heading. The constructor copies
 * the tag key, value type, content-change type and minimum SDK into inherited fields. Reads and
 * writes go to AccessibilityApi28, and shouldUpdate decides whether a new value counts as a
 * change.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends AccessibilityViewProperty {
    // Selects which of the view properties this instance reads and writes.
    public final int kind;

    public ViewPropertyAccessor(
            int tagKey, Class type, int contentChangeType, int frameworkMinimumSdk, int kind) {
        // The superclass is given 0, and its fields are then overwritten with the constructor's
        // arguments.
        super(0);
        this.kind = kind;
        this.mTagKey = tagKey;
        this.mType = type;
        this.mContentChangeType = contentChangeType;
        this.mFrameworkMinimumSdk = frameworkMinimumSdk;
    }

    @Override
    public final Object frameworkGet(View view) {
        switch (this.kind) {
            case 0:
                return AccessibilityApi28.isScreenReaderFocusable(view);
            case 1:
                return AccessibilityApi28.getAccessibilityPaneTitle(view);
            default:
                // Any kind other than 0 or 1 falls through to the heading property.
                return AccessibilityApi28.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void frameworkSet(View view, Object obj) {
        switch (this.kind) {
            case 0:
                AccessibilityApi28.setScreenReaderFocusable(view, (Boolean) obj);
                return;
            case 1:
                AccessibilityApi28.setAccessibilityPaneTitle(view, (CharSequence) obj);
                return;
            default:
                AccessibilityApi28.setAccessibilityHeading(view, (Boolean) obj);
                return;
        }
    }

    @Override
    public final boolean shouldUpdate(Object oldValue, Object newValue) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) oldValue;
                Boolean bool2 = (Boolean) newValue;
                // A null Boolean counts as false, so going from null to FALSE is not an update,
                // while null to TRUE is.
                return !((bool != null && bool.booleanValue()) == (bool2 != null && bool2.booleanValue()));
            case 1:
                // TextUtils.equals treats two nulls as equal and otherwise compares the
                // characters, so only a real change in the title triggers an update.
                return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
            default:
                Boolean bool3 = (Boolean) oldValue;
                Boolean bool4 = (Boolean) newValue;
                return !((bool3 != null && bool3.booleanValue()) == (bool4 != null && bool4.booleanValue()));
        }
    }
}
