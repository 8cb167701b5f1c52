package unnamed;

import android.graphics.Bitmap;

/** Glide's BitmapResource: a bitmap and the pool it belongs to. */
public final class BitmapResource implements ResourceHandle {
    public final BitmapCache pool;
    public final Bitmap bitmap;

    public BitmapResource(BitmapCache pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
