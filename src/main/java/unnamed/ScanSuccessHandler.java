package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import dev.steenbakker.mobile_scanner.MobileScannerHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands the barcodes found in one frame, with the frame's image, to the scanner's barcode handler
 * (none found: nothing). Under NO_DUPLICATES only a set of raw values other than the last one sent
 * is handed on.
 */
public final class ScanSuccessHandler implements ValueHandler {
    public final MobileScanner scanner;
    public final ImageProxy frame;
    public final InputImage image;
    public final AtomicBoolean closed;
    public final ObjectRef bitmapRef;

    public ScanSuccessHandler(MobileScanner scanner, ImageProxy frame, InputImage image, AtomicBoolean closed,
            ObjectRef bitmapRef) {
        this.scanner = scanner;
        this.frame = frame;
        this.image = image;
        this.closed = closed;
        this.bitmapRef = bitmapRef;
    }

    @Override
    public void onValue(Object value) {
        List barcodes = (List) value;
        if (scanner.scanSpeed == ScanSpeed.NO_DUPLICATES && !barcodes.isEmpty()) {
            List<String> rawValues = new ArrayList<>();
            for (Object barcode : barcodes) {
                rawValues.add(((Barcode) barcode).getRawValue());
            }
            Collections.sort(rawValues);
            if (rawValues.equals(scanner.lastScanned)) {
                return;
            }
            scanner.lastScanned = rawValues;
        }
        if (!barcodes.isEmpty() && scanner.barcodeHandler != null) {
            MobileScannerHandler.sendBarcodes(scanner.barcodeHandler, barcodes, image.getBitmapInternal());
        }
    }
}
