package unnamed;

import android.graphics.ImageDecoder;

/**
 * Sets up an ImageDecoder once the header is read: the requested size (unless the original size
 * is asked for) and software bitmaps, so the frames can be read back.
 */
public final class HeaderSizeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final DecodeOptions options;

    public HeaderSizeListener(int width, int height, DecodeOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width != AnimatedDecoder.SIZE_ORIGINAL && height != AnimatedDecoder.SIZE_ORIGINAL) {
            decoder.setTargetSize(width, height);
        }
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
