package unnamed;

/** mobile_scanner's MobileScannerHandler: the scanner and the method call waiting for its answer. */
public final class ScannerHandler {
    public final MobileScanner controller;
    public MethodResult pendingResult;

    public ScannerHandler(MobileScanner controller) {
        this.controller = controller;
    }
}
