/*
 * Places each child inside the group's own area by the gravity and x/y offset in its
 * WindowManager.LayoutParams. onMeasure first measures every child with AT_MOST specs capped at
 * the group's size. onLayout then feeds those measured sizes to Gravity.apply. The two Rect fields
 * are scratch space reused for every child during layout.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * View group that wraps views to apply their gravity.
 */
public final class GravityViewGroup extends ViewGroup {
    /**
     * Gravity.apply writes each child's frame here; after layout it holds only the last child's
     * frame.
     */
    private final android.graphics.Rect outRect = new android.graphics.Rect();
    private final android.graphics.Rect bounds = new android.graphics.Rect();

    public GravityViewGroup(android.content.Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); ++i) {
            android.view.View child = getChildAt(i);

            // Every child must carry WindowManager.LayoutParams; any other params type makes this
            // cast throw ClassCastException.
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) child.getLayoutParams();

            // Bounds in group-local coordinates: a group laid out from 100 to 400 horizontally
            // gives 0 to 300, because child positions are relative to the parent.
            bounds.set(0, 0, right - left, bottom - top);

            // Positions the child inside the group's own bounds (children are laid out relative to
            // the group) by gravity, shifted by lp.x and lp.y.
            Gravity.apply(lp.gravity, child.getMeasuredWidth(), child.getMeasuredHeight(),
                bounds, lp.x, lp.y, outRect);
            child.layout(outRect.left, outRect.top, outRect.right, outRect.bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); ++i) {
            android.view.View child = getChildAt(i);
            // AT_MOST lets a child choose any size up to the group's. A spec of 500 wide allows a
            // child of 200, but not of 600.
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                        MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                        MeasureSpec.AT_MOST)
            );
        }
        // The group's own size comes from the default View measuring, not from its children's
        // measured sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
