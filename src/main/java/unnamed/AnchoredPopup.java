/*
 * Shows a popup tied to an anchor view. The first show registers a global-layout listener and an
 * attach listener, and dismiss removes both. After each layout, the layout listener dismisses the
 * popup if it is showing but the anchor is no longer shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A menu list anchored to a view. It dismisses itself when a layout leaves the anchor hidden,
 * and an AttachListener drops that layout listener when the anchor leaves its window.
 */
public class AnchoredPopup extends PopupHelper {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::onAnchorLayout;
    public final AttachListener attachListener;

    public AnchoredPopup(Context context, View anchor) {
        this(context, anchor, 0);
    }

    protected AnchoredPopup(Context context, View anchor, int listenerKind) {
        super(context);
        this.anchor = anchor;
        this.attachListener = new AttachListener(listenerKind, this);
    }

    private void onAnchorLayout() {
        if (popupWindow.isShowing() && !anchor.isShown()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // A non-null treeObserver marks the listeners as registered, so repeated show calls add
        // them only once.
        if (treeObserver == null) {
            treeObserver = anchor.getViewTreeObserver();
            treeObserver.addOnGlobalLayoutListener(layoutListener);
            anchor.addOnAttachStateChangeListener(attachListener);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (treeObserver != null) {
            // An observer that is no longer alive cannot remove listeners, so the anchor's current
            // one is fetched.
            if (!treeObserver.isAlive()) {
                treeObserver = anchor.getViewTreeObserver();
            }
            treeObserver.removeGlobalOnLayoutListener(layoutListener);
            treeObserver = null;
        }
        anchor.removeOnAttachStateChangeListener(attachListener);
    }
}
