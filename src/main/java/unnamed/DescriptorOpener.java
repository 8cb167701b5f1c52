/*
 * Opens the shared image's file descriptor for a decode: call asks the fetcher to open the URI
 * with the holder and cancellation signal, then records the descriptor in the shared list before
 * returning it, so the caller can later close each one opened.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Opens the shared image for ImageDecoder and keeps each descriptor it opened, for closing afterwards. */
public final class DescriptorOpener implements Callable<AssetFileDescriptor> {
    public final ThumbnailFetcher fetcher;
    public final Uri uri;
    public final ResultHolder holder;
    public final CancellationSignal signal;
    public final ArrayList opened;

    public DescriptorOpener(ThumbnailFetcher fetcher, Uri uri, ResultHolder holder, CancellationSignal signal, ArrayList opened) {
        this.fetcher = fetcher;
        this.uri = uri;
        this.holder = holder;
        this.signal = signal;
        this.opened = opened;
    }

    @Override
    public AssetFileDescriptor call() throws Exception {
        AssetFileDescriptor descriptor = fetcher.openDescriptor(uri, holder, signal);
        // Added before it is returned, so the descriptor is already listed for closing once the
        // decoder takes it; a null result would be listed too.
        opened.add(descriptor);
        return descriptor;
    }
}
