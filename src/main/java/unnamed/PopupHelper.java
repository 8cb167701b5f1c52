package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A list shown in a popup window below an anchor view. An AdapterObserver of any kind but 0 on
 * its adapter lays a showing popup out again for new data and dismisses it for invalidated data.
 */
public class PopupHelper {
    public final Context context;
    public final PopupWindow popupWindow;
    public View anchor;
    public ListAdapter adapter;
    public ListView list;

    public PopupHelper(Context context) {
        this.context = context;
        this.popupWindow = new PopupWindow(context);
    }

    public void show() {
        if (list == null) {
            list = new ListView(context);
            list.setAdapter(adapter);
            popupWindow.setContentView(list);
        }
        if (popupWindow.isShowing()) {
            popupWindow.update(anchor, -1, -1);
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    /** Lays the showing list out again for its adapter's current data. */
    public void refresh() {
        show();
    }

    public void dismiss() {
        popupWindow.dismiss();
        popupWindow.setContentView(null);
        list = null;
    }
}
