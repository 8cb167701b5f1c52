package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * mobile_scanner's MobileScanner as its analyzer uses it: the camera, the ML Kit scanner, how
 * often frames are scanned (in NORMAL speed one frame per throttleDelayMs, throttled meanwhile),
 * whether frames are inverted first, and where barcodes and errors go.
 */
public final class MobileScanner {
    public CameraAccess camera;
    public BarcodeScanner scanner;
    public ScanSpeed scanSpeed = ScanSpeed.NORMAL;
    public long throttleDelayMs = 250;
    public boolean throttled;
    public boolean convertToBitmap;
    public final InputImageConverter imageConverter = new InputImageConverter();
    public BarcodeReceiver barcodeHandler;
    public ScanErrorListener errorListener;
    // The sorted raw values last sent in NO_DUPLICATES speed; forgotten when the scanner stops.
    public List<String> lastScanned;

    // A frame is closed once, whichever path gets there first, and its converted bitmap freed.
    public static void closeFrame(AtomicBoolean closed, ObjectRef bitmapRef, ImageProxy frame) {
        if (closed.compareAndSet(false, true)) {
            frame.close();
            Object bitmap = bitmapRef.value;
            if (bitmap instanceof Bitmap) {
                ((Bitmap) bitmap).recycle();
                bitmapRef.value = null;
            }
        }
    }
}
