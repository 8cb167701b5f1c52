/*
 * Unhooks views from layout and attach-state listeners as they enter or leave a window, with the
 * behavior picked by the type code given at construction. Type 0 holds an AnchoredPopup, and any
 * code other than 0 or 1 holds an AnchoredMenu. For both, when the anchor view detaches, the
 * target's global layout listener is removed and then this listener unregisters itself. Type 1
 * holds a View; on its first attach it unregisters itself and asks that view to re-apply window
 * insets. The target must be of the class its type casts to, or a ClassCastException follows.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

public final class AttachListener implements View.OnAttachStateChangeListener {
    /**
     * Chooses the branch in both callbacks: 0 means popup, 1 means view insets, and anything else
     * means menu.
     */
    public final int type;
    public final Object target;

    public AttachListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private final void onAttachedNoop(View view) {
    }

    private final void onDetachedNoop(View view) {
    }

    private final void onViewNoop(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.type) {
            case 0:
                break;
            case 1:
                View targetView = (View) this.target;
                // Removed before the insets request so that later re-attachments do not repeat it,
                // which makes this a one-shot listener.
                targetView.removeOnAttachStateChangeListener(this);
                WeakHashMap views = ViewRegistry.VIEWS;
                targetView.requestApplyInsets();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                AnchoredPopup popup = (AnchoredPopup) obj;
                ViewTreeObserver viewTreeObserver = popup.treeObserver;
                if (viewTreeObserver != null) {
                    // ViewTreeObserver methods throw IllegalStateException on an observer that is
                    // no longer alive, so a stale saved observer is replaced with the view's
                    // current one before the listener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
                }
                // Unregisters itself so the cleanup runs only on the first detach.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                return;
            default:
                AnchoredMenu menu = (AnchoredMenu) obj;
                ViewTreeObserver viewTreeObserver2 = menu.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        menu.treeObserver = view.getViewTreeObserver();
                    }
                    menu.treeObserver.removeGlobalOnLayoutListener(menu.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
