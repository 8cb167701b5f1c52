package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a content URI as a file descriptor through the content resolver: kind 1 hands on a
 * ParcelFileDescriptor, any other kind the AssetFileDescriptor.
 */
public final class ResolverUriFetcher implements CallHandle {
    public final int kind;
    public final Uri uri;
    public final ContentResolver resolver;
    public Closeable data;

    public ResolverUriFetcher(int kind, Uri uri, ContentResolver resolver) {
        this.kind = kind;
        this.uri = uri;
        this.resolver = resolver;
    }

    @Override
    public final Class getTargetClass() {
        return kind == 1 ? ParcelFileDescriptor.class : AssetFileDescriptor.class;
    }

    @Override
    public final void enqueue(CallOptions options, ResultCallback2 callback) {
        try {
            AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
            if (descriptor == null) {
                throw new FileNotFoundException("FileDescriptor is null for: " + uri);
            }
            data = kind == 1 ? descriptor.getParcelFileDescriptor() : descriptor;
            callback.onSuccess(data);
        } catch (IOException e) {
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onError(e);
        }
    }

    // Closes the descriptor once the caller is done with it.
    @Override
    public final void execute() {
        if (data != null) {
            try {
                data.close();
            } catch (IOException ignored) {
                // Nothing more can be done with a descriptor that fails to close.
            }
        }
    }

    // Opening a descriptor cannot be interrupted.
    @Override
    public final void cancel() {
    }

    @Override
    public final CallRequest getRequest() {
        return CallRequest.LOCAL;
    }
}
