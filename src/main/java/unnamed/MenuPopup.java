/*
 * Base for menu popups: subclasses supply anchoring, offsets and sizing, while this class measures
 * item widths and routes list clicks back to the menu model. Item action views are never expanded
 * or collapsed here, and initForMenu does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements ShowableMenu, ItemMenuPresenter, AdapterView.OnItemClickListener {

    public Rect bounds;

    @Override
    public final void initForMenu(Context context, MenuModel menu) {
    }

    /** Returns the widest measured item width, capped at {@code maxAllowed}. */
    public static int measureContentWidth(
            ListAdapter adapter, Context context, int maxAllowed) {

        // Unspecified specs let each item report its natural width.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        View itemView = null;
        FrameLayout itemHost = null;
        int itemType;
        int maxWidth = 0;
        int itemViewType = 0;
        for (int i = 0; i < count; i++) {
            itemType = adapter.getItemViewType(i);
            // A view is reused as convertView only while consecutive items share a view type; a
            // type change drops it so the adapter inflates a matching one.
            if (itemType != itemViewType) {
                itemViewType = itemType;
                itemView = null;
            }
            // One FrameLayout, created on first use, is the parent passed to every getView call.
            if (itemHost == null) {
                itemHost = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, itemHost);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            final int itemWidth = itemView.getMeasuredWidth();
            // Stops early at the cap: widths 120 then 300 with maxAllowed 250 return 250 at the
            // second item; an empty adapter returns 0.
            if (itemWidth >= maxAllowed) {
                return maxAllowed;
            }
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

    @Override
    public final boolean expandItemActionView(MenuEntry subMenu) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuEntry menu) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        MenuListAdapter popupAdapter;
        // A list with headers wraps the menu adapter, so it is unwrapped to reach the menu; the
        // item is still read from the outer adapter, whose positions include the headers.
        if (listAdapter instanceof HeaderViewListAdapter) {
            popupAdapter = (MenuListAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            popupAdapter = (MenuListAdapter) listAdapter;
        }
        // Cascading popups pass flag 4 to performItemAction, others pass 0.
        popupAdapter.menu.performItemAction(
                (MenuItem) listAdapter.getItem(position),
                this,
                this instanceof CascadingPopup ? 4 : 0);
    }

    public abstract void setMenuBuilder(MenuModel menu);

    public abstract void setAnchorView(View anchor);

    public abstract void setForceIgnoreOutsideTouch(boolean forceIgnoreOutsideTouch);

    public abstract void setHorizontalOffset(int x);

    public abstract void setVerticalOffset(int y);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setModal(boolean modal);

    public abstract void setContentWidth(int width);
}
