/*
 * Reads a stream to its end into a heap ByteBuffer, calling holder.ensureActive before each chunk
 * and refusing more than 20 MiB (20971520 bytes).
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads a shared image into memory (at most 20 MiB), stopping when its task is cancelled. */
public abstract class ByteBufferReader {
    public static ByteBuffer read(InputStream input, long declaredLength, ResultHolder holder) throws IOException {
        // Presizes the output to the declared length when that lies between 1 byte and 20 MiB;
        // otherwise it starts at 64 KiB.
        LimitedByteArrayStream out = new LimitedByteArrayStream(declaredLength > 0L && declaredLength <= 20971520L ? (int) declaredLength : 65536, 2);
        byte[] buffer = new byte[65536];
        long total = 0L;
        while (true) {
            holder.ensureActive();
            int read = input.read(buffer);
            if (read < 0) {
                break;
            }
            total += read;
            // The limit is checked on the running total before the chunk is written, so an
            // oversized stream fails without buffering the excess.
            if (total > 20971520L) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            out.write(buffer, 0, read);
        }
        return ByteBuffer.wrap(out.toByteArray());
    }
}
