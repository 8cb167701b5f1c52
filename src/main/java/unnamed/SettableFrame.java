package unnamed;

import android.media.Image;
import android.util.Size;

/**
 * CameraX's SettableImageProxy: an image handed on with the size and image info that its reader
 * sets, everything else read from the image it wraps.
 */
public final class SettableFrame implements ImageProxy {
    public final ImageProxy image;
    public final Size size;
    public final ImageInfo imageInfo;

    public SettableFrame(ImageProxy image, Size size, ImageInfo imageInfo) {
        this.image = image;
        this.size = size;
        this.imageInfo = imageInfo;
    }

    @Override
    public void close() {
        image.close();
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return image.getPlanes();
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public Image getImage() {
        return image.getImage();
    }
}
