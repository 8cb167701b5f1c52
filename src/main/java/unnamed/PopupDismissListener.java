/*
 * Dismiss listener that removes a global layout listener from the owner's anchor view when the
 * popup window closes, so those layout callbacks stop after dismissal.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupController owner;
    public final GlobalLayoutHandler layoutListener;

    public PopupDismissListener(PopupController owner, GlobalLayoutHandler layoutListener) {
        this.owner = owner;
        this.layoutListener = layoutListener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.owner.anchor.getViewTreeObserver();
        // Removal is skipped when the anchor returns no observer.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
