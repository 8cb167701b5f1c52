package unnamed;

import android.graphics.Bitmap;

/** Glide's BitmapPool: takes back bitmaps that are no longer used, to be reused by later decodes. */
public interface BitmapStore {
    void put(Bitmap bitmap);
}
