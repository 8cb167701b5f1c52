/*
 * Adapts a byte source to the platform ImageDecoder. The constructor's type decides how decode
 * reads the source: type 0 as a ByteBuffer, and any other value as an InputStream that
 * ByteBuffers.fromStream turns into a buffer first. The result is wrapped in an
 * ImageDecoder.Source and passed, with the requested size and options, to the single
 * AnimatedDecoder made at construction.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteSourceImageDecoder implements SourceDecoder {

    public final int type;
    public final AnimatedDecoder decoder;

    public ByteSourceImageDecoder(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.decoder = new AnimatedDecoder();
                return;
            default:
                this.decoder = new AnimatedDecoder();
                return;
        }
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        switch (type) {
            case 0:
                return decoder.decodeSource(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
            default:
                return decoder.decodeSource(ImageDecoder.createSource(ByteBuffers.fromStream((InputStream) source)), width, height, options);
        }
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        // The casts only test the source's runtime type and throw ClassCastException on a
        // mismatch; a source of the matching type is always accepted.
        switch (type) {
            case 0:
                ByteBuffer source1 = (ByteBuffer) source;
                break;
            default:
                InputStream source2 = (InputStream) source;
                break;
        }
        return true;
    }
}
