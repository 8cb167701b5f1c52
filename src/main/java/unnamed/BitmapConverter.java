/*
 * Draws a bitmap through a colour matrix onto a new ARGB_8888 bitmap of the same size, inverting
 * every colour channel and keeping alpha; the source bitmap is left unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** mobile_scanner's invertImage: a copy of the bitmap with its colours inverted, for light-on-dark codes. */
public final class BitmapConverter {
    private BitmapConverter() {
    }

    public static Bitmap convert(Bitmap bitmap) {
        Bitmap inverted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Each colour channel becomes 255 minus itself, so red 40 becomes 215; the last row passes
        // alpha through unchanged.
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0})));
        new Canvas(inverted).drawBitmap(bitmap, 0, 0, paint);
        return inverted;
    }
}
