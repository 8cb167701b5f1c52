package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Opens a content URI as a stream through the content resolver and hands the stream on.
 */
public final class ResolverStreamFetcher extends ResolverFetcher {
    public ResolverStreamFetcher(ContentResolver resolver, Uri uri, int kind) {
        super(resolver, uri, kind);
    }

    @Override
    public final Class getTargetClass() {
        return InputStream.class;
    }

    @Override
    protected final Closeable open() throws FileNotFoundException {
        InputStream stream = resolver.openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException("InputStream is null for " + uri);
        }
        return stream;
    }
}
