/*
 * A BaseAdapter over a cursor. Subclasses create and fill the row views, and every accessor first
 * checks dataValid and a non-null cursor, then moves the cursor to the requested row.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lists the rows of a cursor. dataValid follows the cursor (AdapterObserver kind 0 sets it); an
 * invalid or missing cursor shows no rows.
 */
public abstract class FilterAdapter extends BaseAdapter {
    public final Context context;
    public Cursor cursor;
    public boolean dataValid;
    private final AdapterObserver observer = new AdapterObserver(0, this);

    public FilterAdapter(Context context) {
        this.context = context;
    }

    public abstract View newView(Context context, Cursor cursor, ViewGroup parent);

    public abstract void bindView(View view, Context context, Cursor cursor);

    @Override
    public int getCount() {
        return dataValid && cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            // The cursor itself is the item, left on that row, so a later move changes what a held
            // item reads.
            return cursor;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            int column = cursor.getColumnIndex("_id");
            // Without an _id column, every row reports id 0.
            return column < 0 ? 0L : cursor.getLong(column);
        }
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Unlike the other accessors, a row that cannot be reached here throws instead of falling
        // back to an empty answer.
        if (!dataValid || cursor == null || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        // A recycled view is only bound again; newView runs only when there is no view to reuse.
        View view = convertView != null ? convertView : newView(context, cursor, parent);
        bindView(view, context, cursor);
        return view;
    }
}
