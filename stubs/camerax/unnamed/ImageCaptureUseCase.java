package unnamed;

import android.util.Size;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.Executor;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * Stand-in for CameraX's ImageCapture. With no camera device here, a capture is a frame that it
 * makes: a JPEG (ImageFormat.JPEG, one plane) of one solid colour in the size the resolution
 * selector picks, turned as the bound camera's sensor is against the target rotation.
 */
public final class ImageCaptureUseCase extends CameraUseCase {
    public ImageCaptureUseCase(MutableConfig config) {
        super(config);
    }

    /**
     * ImageCapture.OnImageCapturedCallback; its success, which the app's MultiHandler holds, is
     * DispatchRunnable3 kind 7.
     */
    public interface Callback {
        void onCaptureFailed(CaptureFailure failure);

        /** A postview bitmap before the final image; callbacks that show none ignore it. */
        default void onPostviewBitmapAvailable(android.graphics.Bitmap bitmap) {
        }
    }

    /**
     * As CameraX does, the request's executor carries the app's callback: DispatchRunnable3 kind 7
     * hands it the image, kind 6 the failure.
     */
    public void takePicture(Executor executor, MultiHandler callback) {
        TaskExecutor request = new TaskExecutor(executor);
        request.callback = callback;
        BoundCamera bound = camera;
        if (bound == null) {
            request.pool.execute(new DispatchRunnable3(request, 6, new CaptureFailure("Not bound to a valid camera", 4, null)));
            return;
        }
        Size size = resolution();
        int quality = (Integer) config.retrieve(CaptureOptions.JPEG_QUALITY, 95);
        byte[] jpeg;
        try {
            jpeg = solidJpeg(size, bound.frameColor(), quality);
        } catch (IOException e) {
            request.pool.execute(new DispatchRunnable3(request, 6, new CaptureFailure(e.getMessage(), 0, e)));
            return;
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(jpeg.length);
        buffer.put(jpeg).flip();
        // Nothing waits for a capture to close.
        ImageProxy frame = new JpegImage(buffer, size, closed -> {}).proxy(bound.rotationDegrees(targetRotation));
        request.pool.execute(new DispatchRunnable3(request, 7, frame));
    }

    public static byte[] solidJpeg(Size size, int color, int quality) throws IOException {
        BufferedImage image = new BufferedImage(size.getWidth(), size.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(color));
        graphics.fillRect(0, 0, size.getWidth(), size.getHeight());
        graphics.dispose();
        return jpeg(image, quality);
    }

    public static byte[] jpeg(BufferedImage image, int quality) throws IOException {
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpeg");
        ImageWriter writer = writers.next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(quality / 100f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (MemoryCacheImageOutputStream stream = new MemoryCacheImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.write(null, new IIOImage(image, null, null), param);
        } finally {
            writer.dispose();
        }
        return out.toByteArray();
    }
}
