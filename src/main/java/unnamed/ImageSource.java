package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/** CameraX's ImageReaderProxy: a reader of camera images behind a surface. */
public interface ImageSource {
    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void close();

    int getHeight();

    int getWidth();

    int getImageFormat();

    int getMaxImages();

    Surface getSurface();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);

    void clearOnImageAvailableListener();
}
