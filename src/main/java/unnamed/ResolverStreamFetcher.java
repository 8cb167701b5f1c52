package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a content URI as a stream through the content resolver and hands the stream on.
 */
public final class ResolverStreamFetcher implements CallHandle {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;
    public InputStream data;

    public ResolverStreamFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final Class getTargetClass() {
        return InputStream.class;
    }

    @Override
    public final void enqueue(CallOptions options, ResultCallback2 callback) {
        try {
            InputStream stream = resolver.openInputStream(uri);
            if (stream == null) {
                throw new FileNotFoundException("InputStream is null for " + uri);
            }
            data = stream;
            callback.onSuccess(stream);
        } catch (IOException e) {
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onError(e);
        }
    }

    // Closes the stream once the caller is done with it.
    @Override
    public final void execute() {
        if (data != null) {
            try {
                data.close();
            } catch (IOException ignored) {
                // Nothing more can be done with a stream that fails to close.
            }
        }
    }

    // Opening a stream cannot be interrupted.
    @Override
    public final void cancel() {
    }

    @Override
    public final CallRequest getRequest() {
        return CallRequest.LOCAL;
    }
}
