package unnamed;

import com.google.mlkit.vision.common.InputImage;

import dev.steenbakker.mobile_scanner.MobileScannerHandler;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands the barcodes found in one frame, with the frame's image, to the scanner's barcode handler
 * (none found: nothing).
 */
public final class ScanSuccessHandler implements ValueHandler {
    public final MobileScanner scanner;
    public final ImageProxy frame;
    public final InputImage image;
    public final AtomicBoolean closed;
    public final ValueHolder2 bitmapRef;

    public ScanSuccessHandler(MobileScanner scanner, ImageProxy frame, InputImage image, AtomicBoolean closed,
            ValueHolder2 bitmapRef) {
        this.scanner = scanner;
        this.frame = frame;
        this.image = image;
        this.closed = closed;
        this.bitmapRef = bitmapRef;
    }

    @Override
    public void onValue(Object value) {
        List barcodes = (List) value;
        if (!barcodes.isEmpty() && scanner.barcodeHandler != null) {
            MobileScannerHandler.sendBarcodes(scanner.barcodeHandler, barcodes, image.getBitmapInternal());
        }
    }
}
