/*
 * Adapts an android.media.Image to the ImageProxy interface. Format, width, height and close go
 * straight to the wrapped image. Its planes are wrapped once when the wrapper is built, and the
 * image info is built from the image timestamp with empty frame metadata, an identity Matrix and
 * zero for both int arguments.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

public final class CameraImageWrapper implements ImageProxy{

  public final Image image;
  public final PlaneWrapper[] planes;
  public final ImageInfoImpl imageInfo;

  public CameraImageWrapper(Image image) {
    this.image = image;
    Image.Plane[] imagePlanes = image.getPlanes();
    // A null plane array becomes an empty one, so getPlanes() on this wrapper never returns null.
    if(imagePlanes != null) {
      this.planes = new PlaneWrapper[imagePlanes.length];

      for(int i = 0; i < imagePlanes.length; ++i) {
        this.planes[i] = new PlaneWrapper(imagePlanes[i]);
      }
    } else {
      this.planes = new PlaneWrapper[0];
    }

    FrameMetadata metadata = FrameMetadata.EMPTY;
    long timestamp = image.getTimestamp();
    Matrix matrix = new Matrix();
    this.imageInfo = new ImageInfoImpl(metadata, timestamp, 0, matrix, 0);
  }

  @Override
  public final void close() {
    // Closes the wrapped Image itself, which also ends it for anyone holding it through
    // getImage().
    this.image.close();
  }

  @Override
  public final PlaneProxy[] getPlanes() {
    return this.planes;
  }

  @Override
  public final int getFormat() {
    return this.image.getFormat();
  }

  @Override
  public final int getHeight() {
    return this.image.getHeight();
  }

  @Override
  public final int getWidth() {
    return this.image.getWidth();
  }

  @Override
  public final ImageInfo getImageInfo() {
    return this.imageInfo;
  }

  @Override
  public final Image getImage() {
    return this.image;
  }
}
