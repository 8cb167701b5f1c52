/*
 * Opens or writes a document stream that the activity's maps hold between calls, keyed by
 * targetUri, so a later step on the same URI finds it there. Each I/O failure leaves supply as an
 * IllegalStateException with the same message.
 */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.peldetia.im_app.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An app.file_save step that carries a payload, by kind: 1 openReadFd (payload the parsed content
 * URI; the stream goes to MainActivity.pendingCalls), 2 writeChunk (payload the bytes, appended to
 * the stream openWriteFd left in cachedChannels).
 */
public final class UriPayloadTask implements StorageWork {
    public final MainActivity activity;
    public final String targetUri;
    public final Object payload;
    public final int kind;

    public UriPayloadTask(MainActivity activity, String targetUri, Object payload, int kind) {
        this.activity = activity;
        this.targetUri = targetUri;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object supply() {
        try {
            if (kind == 1) {
                ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor((Uri) payload, "r");
                if (descriptor == null) {
                    throw new IOException("Cannot open document");
                }
                // put returns the stream kept earlier for this URI; closing it means a second open
                // replaces the earlier descriptor instead of leaving it open.
                UriTask.close((InputStream) activity.pendingCalls.put(targetUri, new ParcelFileDescriptor.AutoCloseInputStream(descriptor)));
                return null;
            }
            OutputStream output = (OutputStream) activity.cachedChannels.get(targetUri);
            // Null when openWriteFd was never run for this URI, or a finish, close or delete
            // already removed its stream.
            if (output == null) {
                throw new IOException("Document is not open for writing");
            }
            output.write((byte[]) payload);
            return null;
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
