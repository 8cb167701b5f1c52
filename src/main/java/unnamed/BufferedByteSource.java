/*
 * Reads its source in blocks of up to 8192 bytes into one buffer and serves reads from that
 * buffer, going back to the source only after every buffered byte has been handed out.
 */
package unnamed;

import java.io.IOException;

/** okio's RealBufferedSource: reads its source in 8 KiB blocks and hands the bytes out from them. */
public final class BufferedByteSource implements ByteSource {
    public final ByteSource source;
    public final byte[] buffer = new byte[8192];
    public int position;
    public int limit;

    public BufferedByteSource(ByteSource source) {
        this.source = source;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        // The buffer is refilled only when it is empty, so a single read never mixes old and new
        // bytes and can return fewer bytes than asked for.
        if (position == limit) {
            int read = source.read(buffer, 0, buffer.length);
            if (read == -1) {
                return -1;
            }
            position = 0;
            limit = read;
        }
        // For example, with 100 bytes left and 500 asked for, this returns 100.
        int count = Math.min(byteCount, limit - position);
        System.arraycopy(buffer, position, sink, offset, count);
        position += count;
        return count;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
