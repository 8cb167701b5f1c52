/*
 * Reads the next chunk of a stream that was stored in the activity's pendingCalls under targetUri.
 * It fills a buffer of maxBytes with repeated reads until the buffer is full or the stream ends.
 */
package unnamed;

import com.peldetia.im_app.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** readChunk: up to maxBytes more bytes of the stream openReadFd opened; null at the end. */
public final class ReadChunkTask implements StorageWork {
    public final MainActivity activity;
    public final String targetUri;
    public final int maxBytes;

    public ReadChunkTask(MainActivity activity, String targetUri, int maxBytes) {
        this.activity = activity;
        this.targetUri = targetUri;
        this.maxBytes = maxBytes;
    }

    @Override
    public Object supply() {
        InputStream input = (InputStream) activity.pendingCalls.get(targetUri);
        if (input == null) {
            throw new IllegalStateException("Document is not open for reading");
        }
        try {
            // A maxBytes of 0 skips the loop and returns null, the same as end of stream, while a
            // negative value throws when the array is created.
            byte[] buffer = new byte[maxBytes];
            int filled = 0;
            // The loop is needed because a single read may return fewer bytes than requested.
            while (filled < maxBytes) {
                int read = input.read(buffer, filled, maxBytes - filled);
                if (read < 0) {
                    break;
                }
                filled += read;
            }
            if (filled == 0) {
                return null;
            }
            // A short final chunk is trimmed: with 3 bytes left and maxBytes 8, the result is a
            // 3-byte array.
            return filled == maxBytes ? buffer : Arrays.copyOf(buffer, filled);
        } catch (IOException e) {
            // An I/O failure becomes IllegalStateException, the same type thrown for a document
            // that is not open.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
