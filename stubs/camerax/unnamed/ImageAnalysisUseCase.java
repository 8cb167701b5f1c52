package unnamed;

import android.util.Size;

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
        byte[] jpeg;
        try {
            BufferedImage view = CameraProvider.DEFAULT.view;
            if (view == null) {
                jpeg = ImageCaptureUseCase.solidJpeg(size, bound.frameColor(), 95);
            } else {
                BufferedImage picture = new BufferedImage(size.getWidth(), size.getHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics2D graphics = picture.createGraphics();
                graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                graphics.drawImage(view, 0, 0, size.getWidth(), size.getHeight(), null);
                graphics.dispose();
                jpeg = ImageCaptureUseCase.jpeg(picture, 95);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ImageProxy frame = new JpegImage(ByteBuffer.wrap(jpeg), size, this::closed).proxy(bound.rotationDegrees(targetRotation));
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
}
