/*
 * Packs one barcode scan into a map of name "barcode", the barcode list as data, and an image map
 * of bytes, width and height, then posts it through the host's handler to the main thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class BarcodeResultSender implements BarcodeReceiver {
  public final ScannerHandler host;

  public BarcodeResultSender(ScannerHandler host) {
    this.host = host;
  }

  public final void sendBarcode(ArrayList barcodes, Object raw, Integer width, Integer height) {
    KeyValue[] mapData = new KeyValue[3]; // name, data, image
    KeyValue[] imageData = new KeyValue[3]; // bytes, width, height
    // raw must be a byte array or this cast throws ClassCastException; width and height are
    // unboxed below, so a null for either throws NullPointerException.
    byte[] rawData = (byte[]) raw;
    MultiHandler handler = host.handler;
    imageData[0] = new KeyValue("bytes", rawData);
    imageData[1] = new KeyValue("width", (double) width.intValue());
    imageData[2] = new KeyValue("height", (double) height.intValue());
    Map imageMap = MapBuilder.build(imageData);
    mapData[0] = new KeyValue("name", "barcode");
    mapData[1] = new KeyValue("data", barcodes);
    mapData[2] = new KeyValue("image", imageMap);
    handler.postToMainThread(MapBuilder.build(mapData));
  }
}
