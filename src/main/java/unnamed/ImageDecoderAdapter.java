/*
 * Adapts animated-image decoding to a source-decoder interface for one of two input kinds, picked
 * by the int passed in. Kind 0 takes a ByteBuffer. Any other kind takes an InputStream, which
 * ByteBuffers.fromStream turns into a buffer. handles sniffs the header with the support object's
 * parsers, and decode hands an ImageDecoder source to AnimatedDecoding.decodeSource with the
 * requested size and options.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageDecoderAdapter implements SourceDecoder {
    /**
     * 0 means inputs are ByteBuffers; every other value means InputStreams.
     */
    public final int sourceKind;
    public final AnimatedDecoding decoder;

    public ImageDecoderAdapter(AnimatedDecoding support, int i) {
        this.sourceKind = i;
        this.decoder = support;
    }

    @Override
    public final DecodedResource decode(Object input, int width, int height, DecodeOptions options) throws IOException {
        switch (this.sourceKind) {
            case 0:
                ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) input);
                return AnimatedDecoding.decodeSource(source, width, height, options);
            default:
                // The stream is converted to a buffer before the platform source is created, so
                // both kinds reach the same decode call.
                ImageDecoder.Source streamSource = ImageDecoder.createSource(ByteBuffers.fromStream((InputStream) input));
                return AnimatedDecoding.decodeSource(streamSource, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        switch (this.sourceKind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                AnimatedDecoding support = this.decoder;
                // Only animated WebP and animated AVIF are accepted; a plain WebP, PNG or unknown
                // type returns false here.
                ImageHeaderParser.ImageType type = HeaderTypes.fromBuffer((ArrayList) support.headerParsers, byteBuffer);
                if (type != ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    // Animated AVIF counts only on Android 12 (API S) or newer; on older levels
                    // the method returns false for it.
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
                }
                return true;
            default:
                InputStream inputStream = (InputStream) obj;
                AnimatedDecoding streamSupport = this.decoder;
                // The stream path also hands the parser the shared array pool, which the buffer
                // path does not need.
                ImageHeaderParser.ImageType streamType = HeaderTypes.fromStream((ArrayList) streamSupport.headerParsers, inputStream, (BufferPool) streamSupport.arrayPool);
                if (streamType != ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && streamType == ImageHeaderParser.ImageType.ANIMATED_AVIF;
                }
                return true;
        }
    }
}
