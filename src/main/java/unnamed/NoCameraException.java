package unnamed;

/** mobile_scanner's start failure: No camera is available. */
public final class NoCameraException extends Exception {
}
