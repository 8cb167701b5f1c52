package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import com.peldetia.im_app.MainActivity;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * One app.file_save step on a document, by kind: 0 closeReadFd, 1 openWriteFd, 2 finishWrite,
 * 3 queryMetadata, 4 closeFd, 5 deleteDocument. Open write streams live in
 * MainActivity.cachedChannels and open read streams in pendingCalls, keyed by the target URI.
 */
public final class UriTask implements StorageWork {
    public final MainActivity activity;
    public final String targetUri;
    public final int kind;

    public UriTask(MainActivity activity, String targetUri, int kind) {
        this.activity = activity;
        this.targetUri = targetUri;
        this.kind = kind;
    }

    @Override
    public Object supply() {
        try {
            switch (kind) {
                case 0:
                    close((Closeable) activity.pendingCalls.remove(targetUri));
                    return null;
                case 1: {
                    Uri uri = Uri.parse(targetUri);
                    if (!"content".equals(uri.getScheme())) {
                        throw new IllegalArgumentException("A content targetUri is required");
                    }
                    // "wt" truncates, so a document written again holds only the new bytes.
                    ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(uri, "wt");
                    if (descriptor == null) {
                        throw new IOException("Cannot open document");
                    }
                    // The streams are kept as the descriptor's auto-close streams, as the
                    // activity's teardown (RunnableTask 6, DispatchTask 7) closes them.
                    close((Closeable) activity.cachedChannels.put(targetUri, new ParcelFileDescriptor.AutoCloseOutputStream(descriptor)));
                    return null;
                }
                case 2: {
                    OutputStream output = (OutputStream) activity.cachedChannels.remove(targetUri);
                    if (output == null) {
                        throw new IOException("Document is not open for writing");
                    }
                    try {
                        output.flush();
                        // Data is on disk before the write is reported finished.
                        if (output instanceof FileOutputStream) {
                            ((FileOutputStream) output).getFD().sync();
                        }
                    } finally {
                        output.close();
                    }
                    return null;
                }
                case 3:
                    return activity.describeDocument(Uri.parse(targetUri));
                case 4:
                    close((Closeable) activity.cachedChannels.remove(targetUri));
                    return null;
                default:
                    close((Closeable) activity.cachedChannels.remove(targetUri));
                    close((Closeable) activity.pendingCalls.remove(targetUri));
                    return DocumentsContract.deleteDocument(activity.getContentResolver(), Uri.parse(targetUri));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }
}
