/*
 * Positions count only visible items, so each lookup rescans the menu to turn a position into an
 * item index; rows reuse a TextView handed back as convertView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** Lists the visible items of a MenuModel, one text row each. */
public final class MenuListAdapter extends BaseAdapter {
    public final MenuModel menu;

    public MenuListAdapter(MenuModel menu) {
        this.menu = menu;
    }

    private int visibleIndex(int position) {
        int seen = -1;
        for (int i = 0; i < menu.menu.size(); i++) {
            // seen advances only for visible items, since && skips the increment otherwise: with
            // items visible, hidden, visible, position 1 maps to index 2.
            if (menu.menu.getItem(i).isVisible() && ++seen == position) {
                return i;
            }
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < menu.menu.size(); i++) {
            if (menu.menu.getItem(i).isVisible()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return menu.menu.getItem(visibleIndex(position));
    }

    @Override
    public long getItemId(int position) {
        // The id is the visible position, so it changes when an earlier item is hidden or shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        row.setText(menu.menu.getItem(visibleIndex(position)).getTitle());
        return row;
    }
}
