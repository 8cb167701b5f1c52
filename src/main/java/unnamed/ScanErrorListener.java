package unnamed;

/** The barcode scanner's error callback: the failure's message. */
public interface ScanErrorListener {
    void onError(String message);
}
