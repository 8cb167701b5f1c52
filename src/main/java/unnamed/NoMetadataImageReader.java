/*
 * Forwards every ImageSource call to wrappedReader, which must therefore be set before any call is
 * made.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/** CameraX's NoMetadataImageReader: hands on to the isolated reader it wraps. */
public final class NoMetadataImageReader implements ImageSource {
    /**
     * Left null by construction and assigned from outside; every method reads it afresh, so
     * reassigning it redirects all later calls.
     */
    public ImageSource wrappedReader;
    // The processing request whose image the reader waits for; dropped when the request fails.
    public Object secondary;

    @Override
    public ImageProxy acquireLatestImage() {
        return wrappedReader.acquireLatestImage();
    }

    @Override
    public ImageProxy acquireNextImage() {
        return wrappedReader.acquireNextImage();
    }

    @Override
    public void close() {
        wrappedReader.close();
    }

    @Override
    public int getHeight() {
        return wrappedReader.getHeight();
    }

    @Override
    public int getWidth() {
        return wrappedReader.getWidth();
    }

    @Override
    public int getImageFormat() {
        return wrappedReader.getImageFormat();
    }

    @Override
    public int getMaxImages() {
        return wrappedReader.getMaxImages();
    }

    @Override
    public Surface getSurface() {
        return wrappedReader.getSurface();
    }

    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        // The listener is registered on the wrapped reader unchanged, so the source it receives is
        // whatever that reader passes, not this wrapper.
        wrappedReader.setOnImageAvailableListener(listener, executor);
    }

    @Override
    public void clearOnImageAvailableListener() {
        // Clearing also goes straight to the wrapped reader, so it removes a listener even if one
        // was set on that reader directly.
        wrappedReader.clearOnImageAvailableListener();
    }
}
