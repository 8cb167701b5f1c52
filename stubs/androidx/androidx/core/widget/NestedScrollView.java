package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for androidx.core's NestedScrollView: a scrolling frame that takes part in nested scrolls. */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }
}
