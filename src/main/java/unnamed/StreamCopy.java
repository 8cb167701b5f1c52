package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a shared stream under a byte limit, checking for cancellation between chunks. */
public abstract class StreamCopy {
    /**
     * Returns the number of bytes copied. More than maxBytes bytes fails with
     * ShareTooLargeException, so a share never fills the disk past what the caller allowed.
     */
    public static long copy(InputStream input, OutputStream output, long maxBytes, ResultHolder holder) throws IOException {
        byte[] buffer = new byte[65536];
        long total = 0L;
        while (true) {
            holder.checkCancelled();
            int read = input.read(buffer);
            if (read < 0) {
                return total;
            }
            total += read;
            if (total > maxBytes) {
                throw new ShareTooLargeException();
            }
            output.write(buffer, 0, read);
        }
    }
}
