package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A dropdown list that follows its anchor: while it shows, each layout of the anchor's tree
 * re-places it (or dismisses it once the anchor is gone); dismissing stops the following.
 */
public class PopupController extends PopupHelper {
    public PopupController(Context context, View anchor) {
        super(context);
        this.anchor = anchor;
    }

    @Override
    public void show() {
        boolean wasShowing = popupWindow.isShowing();
        super.show();
        if (!wasShowing) {
            GlobalLayoutHandler handler = new GlobalLayoutHandler(this);
            ViewTreeObserver observer = anchor.getViewTreeObserver();
            if (observer != null) {
                observer.addOnGlobalLayoutListener(handler);
            }
            popupWindow.setOnDismissListener(new PopupDismissListener(this, handler));
        }
    }
}
