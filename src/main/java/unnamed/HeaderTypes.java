package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Asks each header parser in turn for a source's image type; the first known answer wins. A read
 * failure surfaces unchecked, as the decoders' type checks declare no IOException.
 */
public final class HeaderTypes {
    /** How much of a stream the parsers may read before it is reset. */
    public static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    private HeaderTypes() {
    }

    public static ImageHeaderParser.ImageType fromBuffer(List parsers, ByteBuffer buffer) {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        try {
            for (Object parser : parsers) {
                try {
                    ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(buffer);
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    // Each parser starts from the first byte.
                    buffer.rewind();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType fromStream(List parsers, InputStream stream, BufferPool pool) {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The stream is reset after each parser, so it must support mark.
        if (!stream.markSupported()) {
            stream = new BufferedInputStream(stream);
        }
        stream.mark(MARK_READ_LIMIT);
        try {
            for (Object parser : parsers) {
                try {
                    ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(stream);
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    stream.reset();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
