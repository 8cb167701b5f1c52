package unnamed;

/**
 * mobile_scanner's MobileScannerHandler: the scanner, the method call waiting for its answer, and
 * the scanner's event channel (MultiHandler type 13) that barcodes are sent on.
 */
public final class ScannerHandler {
    public final MobileScanner controller;
    public final MultiHandler handler;
    public MethodResult pendingResult;

    public ScannerHandler(MobileScanner controller, MultiHandler handler) {
        this.controller = controller;
        this.handler = handler;
    }
}
