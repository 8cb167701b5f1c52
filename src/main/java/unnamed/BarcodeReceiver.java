package unnamed;

import java.util.ArrayList;

/** Takes the barcodes read from one camera frame, with the frame's image bytes and size. */
public interface BarcodeReceiver {
    void sendBarcode(ArrayList barcodes, Object image, Integer width, Integer height);
}
