package unnamed;

import com.peldetia.im_app.R;

/**
 * The attributes a color state list item is read with, in index order: android:color,
 * android:alpha, android:lStar, app alpha, app lStar (ascending ids, as styled attributes need).
 */
public abstract class StateListItemAttrs {
    public static final int[] ATTRS = {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
}
