/*
 * Relays DataSetObserver callbacks to one target whose type is fixed by kind. Kind 0 flags a
 * FilterAdapter's data as valid or invalid and passes the notification on. Any other kind drives a
 * PopupHelper, which is refreshed on a change or dismissed on an invalidation.
 */
package unnamed;

import android.database.DataSetObserver;

// Forwards data set changes to an adapter or a popup, chosen by kind.
public final class AdapterObserver extends DataSetObserver {
    /**
     * 0 selects the FilterAdapter path, and every other value casts target to PopupHelper, so a
     * mismatched pair throws ClassCastException on the first callback.
     */
    public final int kind;

    public final Object target;

    public AdapterObserver(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    public final void onChanged() {
        switch(kind)
        {
            case 0:
                FilterAdapter filterAdapter = (FilterAdapter) target;
                // Set before notifying, so the adapter's flag already matches the new data when
                // its own observers run.
                filterAdapter.dataValid = true;
                filterAdapter.notifyDataSetChanged();
                break;
            default:
                PopupHelper popupHelper = (PopupHelper) target;
                // A hidden popup is not refreshed on a change.
                if (popupHelper.popupWindow.isShowing()) {
                    popupHelper.refresh();
                }
        }
    }

    public final void onInvalidated() {
        switch(kind)
        {
            case 0:
                FilterAdapter filterAdapter = (FilterAdapter) target;
                filterAdapter.dataValid = false;
                filterAdapter.notifyDataSetInvalidated();
                break;
            default:
                PopupHelper popupHelper = (PopupHelper) target;
                popupHelper.dismiss();
        }
    }
}
