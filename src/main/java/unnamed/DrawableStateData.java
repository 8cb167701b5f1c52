package unnamed;

import android.graphics.Bitmap;

/**
 * What every drawable made from one DrawableConstantState shares: the bitmap it draws.
 */
public final class DrawableStateData {
    public final Bitmap bitmap;

    public DrawableStateData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
