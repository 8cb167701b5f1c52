package unnamed;

import android.graphics.Bitmap;

/** Glide's Downsampler.DecodeCallbacks: told when a decode has read the bounds and when it is done. */
public interface DecodeCallbacks {
    void onObtainBounds();

    void onDecodeComplete(BitmapStore pool, Bitmap bitmap);
}
