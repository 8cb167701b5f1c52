package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.util.Size;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

/**
 * A frame that the camera stand-in makes, as the platform's Image: a JPEG in one plane. proxy()
 * hands it on as CameraX does, in the first commit's CameraImageWrapper with the frame's rotation;
 * closing it tells its use case which frame closed.
 */
public final class JpegImage extends Image {
    private final ByteBuffer buffer;
    private final Size size;
    private final long timestamp = System.nanoTime();
    private final Consumer<ImageProxy> onClose;
    private ImageProxy proxy;

    public JpegImage(ByteBuffer buffer, Size size, Consumer<ImageProxy> onClose) {
        this.buffer = buffer;
        this.size = size;
        this.onClose = onClose;
    }

    public ImageProxy proxy(int rotationDegrees) {
        proxy = new SettableFrame(new CameraImageWrapper(this), size,
                new ImageInfoImpl(FrameMetadata.EMPTY, timestamp, rotationDegrees, new Matrix(), 0));
        return proxy;
    }

    @Override
    public int getFormat() {
        return ImageFormat.JPEG;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        return new Plane[] {new Plane() {
            @Override
            public int getRowStride() {
                return 0;
            }

            @Override
            public int getPixelStride() {
                return 0;
            }

            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }
        }};
    }

    @Override
    public void close() {
        onClose.accept(proxy);
    }
}
