package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.util.Size;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageAnalysis, non-blocking. With no frame clock here, a frame comes
 * when the analysis is bound and each time what the cameras see changes (CameraProvider.show): a
 * JPEG of that picture, or of the camera's solid colour, scaled to the size the resolution
 * selector picks, handed to the analyzer on its executor. While a frame is open only the latest
 * new one is kept, and it is handed on when the open one closes.
 */
public final class ImageAnalysisUseCase extends CameraUseCase {
    /** ImageAnalysis.Analyzer. */
    public interface Analyzer {
        void analyze(ImageProxy frame);
    }

    private Executor executor;
    private Analyzer analyzer;
    private ImageProxy open;
    private ImageProxy latest;

    public ImageAnalysisUseCase(MutableConfig config) {
        super(config);
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public synchronized void clearAnalyzer() {
        analyzer = null;
        latest = null;
    }

    @Override
    public void attach(BoundCamera camera) {
        super.attach(camera);
        frame();
    }

    /** A new frame of what the cameras see, if bound with an analyzer. */
    public synchronized void frame() {
        BoundCamera bound = camera;
        if (bound == null || analyzer == null) {
            return;
        }
        Size size = resolution();
        BufferedImage picture = new BufferedImage(size.getWidth(), size.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        BufferedImage view = CameraProvider.DEFAULT.view;
        if (view == null) {
            graphics.setColor(new Color(bound.frameColor()));
            graphics.fillRect(0, 0, size.getWidth(), size.getHeight());
        } else {
            graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            graphics.drawImage(view, 0, 0, size.getWidth(), size.getHeight(), null);
        }
        graphics.dispose();
        byte[] jpeg;
        try {
            jpeg = ImageCaptureUseCase.jpeg(picture, 95);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        long timestamp = System.nanoTime();
        FrameImage image = new FrameImage(ByteBuffer.wrap(jpeg), size, timestamp);
        ImageProxy frame = new SettableFrame(new CameraImageWrapper(image), size,
                new ImageInfoImpl(FrameMetadata.EMPTY, timestamp, bound.rotationDegrees(targetRotation), new Matrix(), 0));
        image.frame = frame;
        if (open != null) {
            latest = frame;
            return;
        }
        handOn(frame);
    }

    private void handOn(ImageProxy frame) {
        open = frame;
        Analyzer to = analyzer;
        executor.execute(() -> to.analyze(frame));
    }

    private synchronized void closed(ImageProxy frame) {
        if (open != frame) {
            return;
        }
        open = null;
        if (latest != null && analyzer != null) {
            handOn(latest);
        }
        latest = null;
    }

    /** The frame's picture as the platform's Image: a JPEG in one plane. */
    private final class FrameImage extends Image {
        private final ByteBuffer buffer;
        private final Size size;
        private final long timestamp;
        ImageProxy frame;

        FrameImage(ByteBuffer buffer, Size size, long timestamp) {
            this.buffer = buffer;
            this.size = size;
            this.timestamp = timestamp;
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
            closed(frame);
        }
    }
}
