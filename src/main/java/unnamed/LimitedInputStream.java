package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * Constrains another {@link java.io.InputStream} to the read limit given to {@link #mark(int)}.
 */
public final class LimitedInputStream extends FilterInputStream {
    /**
     * Remaining number of bytes. {@link Integer#MIN_VALUE} means infinite.
     */
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(SourceStream in) {
        super(in);
    }

    /**
     * If necessary, truncate the requested read length so that this stream doesn't read more bytes
     * than it should.
     *
     * @return the actual number of bytes for this stream to read.  This will be -1 if no bytes should
     *         be read.
     */
    public long clampToRemaining(long byteCount) {
        // A used-up limit reads as end of stream: reads return -1 and skip returns 0.
        if (remaining == 0) {
            return -1;
        }
        if (remaining == Integer.MIN_VALUE || byteCount <= remaining) {
            return byteCount;
        }
        return remaining;
    }

    @Override
    public int available() throws IOException {
        return remaining == Integer.MIN_VALUE ? super.available() : Math.min(remaining, super.available());
    }

    public void consume(long byteCount) {
        if (remaining != Integer.MIN_VALUE && byteCount != -1) {
            // A -1 count from end of stream leaves remaining unchanged. For example, mark(10) then
            // reading 4 bytes leaves 6, and a request for 8 is cut to 6.
            remaining = (int) (remaining - byteCount);
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        // The limit counts from the mark. reset removes it again.
        remaining = readlimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToRemaining(1) == -1) {
            return -1;
        }

        int result = super.read();
        consume(1);
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        remaining = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = clampToRemaining(byteCount);
        if (byteCount == -1) {
            return 0;
        }

        long skipped = super.skip(byteCount);
        consume(skipped);
        return skipped;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // The cast cannot overflow, because the clamped value never exceeds len.
        len = (int) clampToRemaining(len);
        if (len == -1) {
            return -1;
        }

        int count = super.read(b, off, len);
        consume(count);
        return count;
    }
}
