/*
 * Wraps a platform ImageReader, handing out each acquired image as a CameraImageWrapper. The
 * listener and executor are stored together under lock; the platform reader's callbacks, run on
 * the main looper, go to the incoming ChannelDispatcher, and forward then passes the event on to
 * the stored listener on its own executor.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * CameraX's MetadataImageReader: an ImageReader whose capture callback the camera session tells
 * about each capture.
 */
public final class MetadataImageReader implements ImageSource {
    public final ImageReader reader;
    public final CameraCaptureCallback captureCallback = new CameraCaptureCallback() {
    };
    /**
     * Guards the listener and its executor, so both are always read and written as a pair.
     */
    public final Object lock = new Object();
    // Images the reader has that were not yet acquired.
    public int pendingCount;
    private ImageAvailableListener listener;
    // Counts each image that comes in and forwards it (ChannelDispatcher's role for any kind but 4).
    private final ImageAvailableListener incoming = new ChannelDispatcher(0, this);
    private Executor listenerExecutor;

    public MetadataImageReader(int width, int height, int format, int maxImages) {
        reader = ImageReader.newInstance(width, height, format, maxImages);
    }

    private static ImageProxy wrap(Image image) {
        // acquireLatestImage and acquireNextImage return null when no image is ready, and that
        // null is passed on unwrapped.
        return image == null ? null : new CameraImageWrapper(image);
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return wrap(reader.acquireLatestImage());
    }

    @Override
    public ImageProxy acquireNextImage() {
        return wrap(reader.acquireNextImage());
    }

    @Override
    public void close() {
        reader.close();
    }

    @Override
    public int getHeight() {
        return reader.getHeight();
    }

    @Override
    public int getWidth() {
        return reader.getWidth();
    }

    @Override
    public int getImageFormat() {
        return reader.getImageFormat();
    }

    @Override
    public int getMaxImages() {
        return reader.getMaxImages();
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        synchronized (lock) {
            this.listener = listener;
            this.listenerExecutor = executor;
        }
        // Platform callbacks always run on the main looper, whatever executor is given; that
        // executor is used only in forward. The callback names this reader as the source, not the
        // platform reader.
        reader.setOnImageAvailableListener(r -> incoming.onImageAvailable(this), new Handler(Looper.getMainLooper()));
    }

    @Override
    public void clearOnImageAvailableListener() {
        synchronized (lock) {
            listener = null;
            listenerExecutor = null;
        }
        // Clearing the platform listener stops further callbacks from reaching incoming.
        reader.setOnImageAvailableListener(null, null);
    }

    // Tells this reader's listener, on its executor, that an image came in.
    public void forward(ImageSource source) {
        ImageAvailableListener current;
        Executor executor;
        // Both values are copied under the lock so that a concurrent clear cannot split the pair;
        // the listener itself then runs outside the lock.
        synchronized (lock) {
            current = listener;
            executor = listenerExecutor;
        }
        // With no listener set, the event is dropped.
        if (current != null) {
            executor.execute(() -> current.onImageAvailable(this));
        }
    }
}
