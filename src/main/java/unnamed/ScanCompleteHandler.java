package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Closes a scanned frame once its scan is over, whatever the outcome. */
public final class ScanCompleteHandler implements ScanCompleteListener {
    public final AtomicBoolean closed;
    public final ObjectRef bitmapRef;
    public final ImageProxy frame;

    public ScanCompleteHandler(AtomicBoolean closed, ObjectRef bitmapRef, ImageProxy frame) {
        this.closed = closed;
        this.bitmapRef = bitmapRef;
        this.frame = frame;
    }

    @Override
    public void onComplete(ScanTask task) {
        MobileScanner.closeFrame(closed, bitmapRef, frame);
    }
}
