package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes animated images (WebP, AVIF) with the platform ImageDecoder. The header parsers and the
 * array pool let the decoders check a source's type first.
 */
public class AnimatedDecoder {
    /** Integer.MIN_VALUE as width and height keeps the image's own size. */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    public final List<ImageHeaderParser> headerParsers;
    public final Object arrayPool;

    public AnimatedDecoder() {
        this(new ArrayList<>(), null);
    }

    public AnimatedDecoder(List<ImageHeaderParser> headerParsers, Object arrayPool) {
        this.headerParsers = headerParsers;
        this.arrayPool = arrayPool;
    }

    public static DecodedResource decodeSource(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, (decoder, info, src) -> {
            if (width != SIZE_ORIGINAL && height != SIZE_ORIGINAL) {
                decoder.setTargetSize(width, height);
            }
            // Software bitmaps, so the frames can be read back.
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        });
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new DecodedResource(drawable);
    }
}
