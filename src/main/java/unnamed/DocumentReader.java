/*
 * Reads all bytes behind a content Uri and returns them from supply() as a storage work item. The
 * stream is read in 64 KiB chunks. Reading stops with IllegalStateException if the activity is
 * destroyed or finished between chunks. It stops with IllegalArgumentException, carrying
 * IMAGE_TOO_LARGE or DOCUMENT_TOO_LARGE depending on isImage, once the total would pass maxBytes.
 * A stream that cannot be opened ends in the "Cannot open document" failure.
 */
package unnamed;

import android.net.Uri;

import com.peldetia.im_app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class DocumentReader
implements StorageWork {
    public final MainActivity activity;
    public final Uri uri;
    public final int maxBytes;
    public final boolean isImage;

    public DocumentReader(MainActivity activity, Uri uri, int maxBytes, boolean isImage) {
        this.activity = activity;
        this.uri = uri;
        this.maxBytes = maxBytes;
        this.isImage = isImage;
    }

    @Override
    public final Object supply() {
        try {
            MainActivity mainActivity = this.activity;
            Uri localUri = this.uri;
            int localBytes = this.maxBytes;
            boolean bl = this.isImage;
            int n = MainActivity.NO_REQUEST;
            // openInputStream can return null, and that case falls through to the failure below.
            InputStream inputStream = mainActivity.getContentResolver().openInputStream(localUri);
            if (inputStream != null) {
                byte[] bytes;
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(65536);
                    byte[] buffer = new byte[65536];
                    while (true) {
                        // Checked before every read, so closing the activity stops an import
                        // between chunks.
                        if (mainActivity.destroyed || mainActivity.finished) {
                            throw new IllegalStateException("Document import interrupted");
                        }
                        int read = inputStream.read(buffer);
                        if (read < 0) {
                            bytes = byteArrayOutputStream.toByteArray();
                            break;
                        }
                        // Checked before writing, so the buffer never grows past maxBytes: with
                        // maxBytes 100000 and 65536 already held, a second read of 65536 exceeds
                        // the remaining 34464 and fails.
                        if (read > localBytes - byteArrayOutputStream.size()) {
                            throw new IllegalArgumentException(bl ? "IMAGE_TOO_LARGE" : "DOCUMENT_TOO_LARGE");
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        // On any failure in the loop, the stream is closed here before the
                        // throwable propagates.
                        CloseUtils.closeFinally(inputStream, throwable);
                    }
                }
                inputStream.close();
                if (bytes != null) {
                    return bytes;
                }
            }
            Failures.fail("Cannot open document");
            return null;
        } catch (Throwable thrown) {
            // Rethrows any failure as it is, including checked ones from the resolver or the
            // stream.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
