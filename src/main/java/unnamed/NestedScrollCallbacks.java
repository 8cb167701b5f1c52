package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Nested scroll hooks for a parent. onNestedScroll takes its target as a NestedScrollView, so only
 * that view type can drive it, and onNestedPreScroll reports what it used by writing into
 * consumed.
 */
public interface NestedScrollCallbacks
{
    /**
     * Called when a nested scroll may start.
     *
     * @return whether the nested scroll is accepted
     */
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    /**
     * Called when a nested scroll has been accepted.
     */
    void onNestedScrollAccepted(View child, View target, int axes, int type);

    /**
     * Called when a nested scroll stops.
     */
    void onStopNestedScroll(View target, int type);

    /**
     * Handle scrolling event from scrolling child
     */
    void onNestedScroll(NestedScrollView target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    /**
     * Called when a nested scrolling child is about to scroll
     *
     * @param consumed Output parameter for the consumed scroll amounts
     */
    void onNestedPreScroll(int dx, int dy, int[] consumed, int type);
}
