package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Glide's RecyclableBufferedInputStream, as far as the decode callbacks reach it: its buffer, and
 * how far a mark holds; after the bounds are read, the mark is made to hold the whole buffer so the
 * stream can be reset for the full decode.
 */
public final class BufferedImageStream extends FilterInputStream {
    public final byte[] buffer;
    public int markLimit;

    public BufferedImageStream(InputStream in, byte[] buffer) {
        super(in);
        this.buffer = buffer;
    }
}
