package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Glide's local URI fetcher: opens a content URI through the content resolver, hands what it opened
 * on, and closes it once the caller is done. The subclasses say what is opened.
 */
public abstract class ResolverFetcher implements CallHandle {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;
    public Closeable data;

    protected ResolverFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    /** Opens the URI; a provider that gives nothing back is a FileNotFoundException. */
    protected abstract Closeable open() throws IOException;

    @Override
    public final void enqueue(CallOptions options, DataCallback callback) {
        try {
            data = open();
            callback.onSuccess(data);
        } catch (IOException e) {
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onError(e);
        }
    }

    // Closes what was opened once the caller is done with it.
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

    // Opening cannot be interrupted.
    @Override
    public final void cancel() {
    }

    @Override
    public final CallRequest getRequest() {
        return CallRequest.LOCAL;
    }
}
