package unnamed;

import android.media.Image;

/** A camera image: its size, format, planes and capture info; close() hands it back to its source. */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    PlaneProxy[] getPlanes();

    int getFormat();

    int getHeight();

    int getWidth();

    ImageInfo getImageInfo();

    Image getImage();
}
