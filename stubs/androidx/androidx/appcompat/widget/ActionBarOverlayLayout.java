package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * Stand-in for appcompat's ActionBarOverlayLayout, reduced to what the code touches: w0 is the
 * running hide/show animation of the action bar and k0 whether one runs. Children fill it.
 */
public class ActionBarOverlayLayout extends ViewGroup {
    public ViewPropertyAnimator w0;
    public boolean k0;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, right - left, bottom - top);
        }
    }
}
