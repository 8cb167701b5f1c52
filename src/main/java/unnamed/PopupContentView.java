/*
 * Content frame for a popup panel that hands key events and outside touches to a WindowDelegate. A
 * key event goes to the delegate first and reaches normal dispatch only if the delegate declines
 * it. A touch-down more than five pixels outside the bounds closes panel 0 and is consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class PopupContentView extends ContentFrameLayout {
    public final WindowDelegate delegate;

    public PopupContentView(WindowDelegate delegate, ThemedContext context) {
        super(context);
        this.delegate = delegate;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (this.delegate.handleKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // With this five-pixel margin, a press at x = -3 still counts as inside and one at x =
            // -6 closes the panel.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                this.delegate.closePanel(this.delegate.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        // The drawable is loaded through DrawableResources, not the framework's own resource
        // lookup.
        setBackgroundDrawable(DrawableResources.getDrawable(getContext(), resId));
    }
}
