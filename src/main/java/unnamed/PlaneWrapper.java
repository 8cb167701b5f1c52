package unnamed;

import android.media.Image;

import java.nio.ByteBuffer;

/** One plane of an android.media.Image, seen as a camera image plane. */
public final class PlaneWrapper implements PlaneProxy {
  public final Image.Plane plane;

  public PlaneWrapper(Image.Plane plane) {
    this.plane = plane;
  }

  @Override
  public ByteBuffer getBuffer() {
    return plane.getBuffer();
  }
}
