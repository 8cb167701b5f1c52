package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/** Keeps a PopupController under its anchor after each layout, or dismisses it once hidden. */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupController owner;

    public GlobalLayoutHandler(PopupController owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (!owner.anchor.isAttachedToWindow() || !owner.anchor.getGlobalVisibleRect(new Rect())) {
            owner.dismiss();
        } else {
            owner.refresh();
        }
    }
}
