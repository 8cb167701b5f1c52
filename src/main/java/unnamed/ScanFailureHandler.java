/*
 * Failure listener for one frame's barcode scan: it releases the frame first, then reports a
 * message to the scanner's error listener.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Reports a frame's failed scan to the scanner's error listener and closes the frame. */
public final class ScanFailureHandler implements FailureListener {
    public final MobileScanner scanner;
    public final AtomicBoolean closed;
    public final ObjectRef bitmapRef;
    public final ImageProxy frame;

    public ScanFailureHandler(MobileScanner scanner, AtomicBoolean closed, ObjectRef bitmapRef, ImageProxy frame) {
        this.scanner = scanner;
        this.closed = closed;
        this.bitmapRef = bitmapRef;
        this.frame = frame;
    }

    @Override
    public void onFailure(Exception exception) {
        MobileScanner.closeFrame(closed, bitmapRef, frame);
        // getLocalizedMessage may be null, so the exception's toString is used instead, keeping
        // the listener's message non-null.
        String message = exception.getLocalizedMessage();
        scanner.errorListener.onError(message == null ? exception.toString() : message);
    }
}
