package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileNotFoundException;

/**
 * Opens a content URI as a file descriptor through the content resolver: kind 1 hands on a
 * ParcelFileDescriptor, any other kind the AssetFileDescriptor.
 */
public final class ResolverUriFetcher extends ResolverFetcher {
    public ResolverUriFetcher(int kind, Uri uri, ContentResolver resolver) {
        super(resolver, uri, kind);
    }

    @Override
    public final Class getTargetClass() {
        return kind == 1 ? ParcelFileDescriptor.class : AssetFileDescriptor.class;
    }

    @Override
    protected final Closeable open() throws FileNotFoundException {
        AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return kind == 1 ? descriptor.getParcelFileDescriptor() : descriptor;
    }
}
