/*
 * Wraps the TypedArray that obtainStyledAttributes returns for a view, so callers read drawables
 * through it and then call recycle, after which the array must not be read.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** AppCompat's TintTypedArray: a view's styled attributes, read and then recycled. */
public final class TintTypedArray {
    public final TypedArray array;

    public TintTypedArray(TypedArray array) {
        this.array = array;
    }

    public static TintTypedArray obtain(Context context, AttributeSet attrs, int[] attributes, int defStyleAttr) {
        // Passes 0 as defStyleRes, so only defStyleAttr from the theme supplies defaults beyond
        // attrs.
        return new TintTypedArray(context.obtainStyledAttributes(attrs, attributes, defStyleAttr, 0));
    }

    public Drawable getDrawable(int index) {
        return array.getDrawable(index);
    }

    public void recycle() {
        array.recycle();
    }
}
