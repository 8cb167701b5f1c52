/*
 * Draws the bitmap held by its constant state's source, stretched over its bounds, using one paint
 * that also carries the alpha and color filter set on it; getConstantState returns the same state
 * object it was built with.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws the shared bitmap of its constant state into its bounds.
 */
public final class StateDrawable extends Drawable {
    public final DrawableConstantState state;
    /**
     * Bitmap filtering smooths the image when the bounds scale it.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public StateDrawable(DrawableConstantState state) {
        this.state = state;
    }

    @Override
    public final void draw(Canvas canvas) {
        // While the source has no bitmap, draw paints nothing.
        if (this.state.source.bitmap != null) {
            canvas.drawBitmap(this.state.source.bitmap, null, getBounds(), this.paint);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        // Asks for a redraw so the new alpha shows.
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // Always reported as translucent, whatever the bitmap or alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final ConstantState getConstantState() {
        return this.state;
    }
}
